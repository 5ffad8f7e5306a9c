/*
 * Holds the five handlers for the search result list as one value that compares by content.
 * Equality and hashing go over all five handlers in a fixed order, so two holders with equal
 * handlers count as the same. The constructor takes no null check, yet hashCode, equals and the
 * field comparisons call methods on every field.
 */
package pl.obsalix.smaker.search.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pl.obsalix.backend.pojo.preview.ContentPreview;
import pl.obsalix.backend.pojo.user.User;
import pl.obsalix.smaker.search.filters.list.FiltersBundle;

/**
 * Groups together result list events.
 */
public final class SearchResultListeners {

    public final Function1<ContentPreview, Unit> onClickItem;

    public final Function1<ContentPreview, Unit> onSaveClick;

    public final Function1<User, Unit> onAuthorClick;

    public final Function0<Unit> onFilterClearClick;

    public final Function1<FiltersBundle, Unit> onFiltersClick;

    /**
     * The arguments must follow the field order, because both hashCode and toString use that
     * order.
     */
    public SearchResultListeners(Function1<ContentPreview, Unit> onClickItem, Function1<ContentPreview, Unit> onSaveClick, Function1<User, Unit> onAuthorClick, Function0<Unit> onFilterClearClick, Function1<FiltersBundle, Unit> onFiltersClick) {
        this.onClickItem = onClickItem;
        this.onSaveClick = onSaveClick;
        this.onAuthorClick = onAuthorClick;
        this.onFilterClearClick = onFilterClearClick;
        this.onFiltersClick = onFiltersClick;
    }

    @Override
    public int hashCode() {
        // Computes h1*31^4 + h2*31^3 + h3*31^2 + h4*31 + h5 in int arithmetic, which wraps on
        // overflow. For example, if all five hashes are 1, the result is 923521 + 29791 + 961 + 31
        // + 1 = 954305. A null field throws NullPointerException here.
        return (((((((this.onClickItem.hashCode() * 31) + this.onSaveClick.hashCode()) * 31) + this.onAuthorClick.hashCode()) * 31) + this.onFilterClearClick.hashCode()) * 31) + this.onFiltersClick.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance, before any field is compared.
        if (this == other) {
            return true;
        }
        // A null argument or another type fails instanceof, so the method returns false.
        if (!(other instanceof SearchResultListeners)) {
            return false;
        }
        SearchResultListeners searchResultListeners = (SearchResultListeners) other;
        // Compares the fields in declaration order and stops at the first one that differs; each
        // check calls equals on this object's field.
        if (!this.onClickItem.equals(searchResultListeners.onClickItem) || !this.onSaveClick.equals(searchResultListeners.onSaveClick) || !this.onAuthorClick.equals(searchResultListeners.onAuthorClick) || !this.onFilterClearClick.equals(searchResultListeners.onFilterClearClick) || !this.onFiltersClick.equals(searchResultListeners.onFiltersClick)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text starts with the label "Listeners(" and then lists each handler's own toString
        // in field order.
        return "Listeners(onClickItem=" + this.onClickItem + ", onSaveClick=" + this.onSaveClick + ", onAuthorClick=" + this.onAuthorClick + ", onFilterClearClick=" + this.onFilterClearClick + ", onFiltersClick=" + this.onFiltersClick + ')';
    }

}
