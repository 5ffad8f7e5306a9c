/*
 * Immutable group of an item click handler taking the recipe, its tab and its category, save and
 * author click handlers, and a FiltersListeners. equals, hashCode and toString use all four in declaration
 * order. Each field must be non-null, since equals and hashCode call methods on it directly.
 */
package pl.obsalix.smaker.home;

import kotlin.Unit;
import pl.obsalix.backend.pojo.RecipeCategory;
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview;

public final class CategoryRecipeItemListeners {
    public final kotlin.jvm.functions.Function3<RecipePreview, HomeTab, RecipeCategory, Unit> onItemClick;
    public final HomeRootClickListener onItemSaveClick;
    public final HomeRootClickListener onAuthorClick;
    public final FiltersListeners filtersListeners;

    public CategoryRecipeItemListeners(kotlin.jvm.functions.Function3<RecipePreview, HomeTab, RecipeCategory, Unit> onItemClick,
                                       HomeRootClickListener onItemSaveClick,
                                       HomeRootClickListener onAuthorClick,
                                       FiltersListeners filtersListeners) {
        this.onItemClick = onItemClick;
        this.onItemSaveClick = onItemSaveClick;
        this.onAuthorClick = onAuthorClick;
        this.filtersListeners = filtersListeners;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryRecipeItemListeners)) return false;

        CategoryRecipeItemListeners listeners = (CategoryRecipeItemListeners) o;

        // Stops at the first handler that differs, so FiltersListeners.equals runs only when the
        // three click handlers already match.
        if (!onItemClick.equals(listeners.onItemClick)) return false;
        if (!onItemSaveClick.equals(listeners.onItemSaveClick)) return false;
        if (!onAuthorClick.equals(listeners.onAuthorClick)) return false;
        return filtersListeners.equals(listeners.filtersListeners);
    }

    @Override
    public final int hashCode() {
        // Computes result = 31 * result + h over the four fields, and overflow wraps. For example,
        // hashes 2, 1, 0, 0 give 2, then 63, then 1953, then 60543.
        int result = onItemClick.hashCode();
        result = 31 * result + onItemSaveClick.hashCode();
        result = 31 * result + onAuthorClick.hashCode();
        result = 31 * result + filtersListeners.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CategoryRecipeItemListeners(onItemClick=" + onItemClick + ", onItemSaveClick=" + onItemSaveClick + ", onAuthorClick=" + onAuthorClick + ", filtersListeners=" + filtersListeners + ')';
    }
}
