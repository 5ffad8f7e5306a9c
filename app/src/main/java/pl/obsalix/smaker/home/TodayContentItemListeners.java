/*
 * Immutable group of six click handlers: one item click taking the preview and its tab, four
 * HomeRootClickListener and one HomeRootAction. equals, hashCode and toString cover all six in declaration order, so two
 * groups are equal only when every handler equals its counterpart. All fields must be non-null,
 * because equals and hashCode call methods on them directly and would throw NullPointerException.
 */
package pl.obsalix.smaker.home;

import kotlin.Unit;
import pl.obsalix.backend.pojo.preview.ContentPreview;

@SuppressWarnings("WeakerAccess")
public final class TodayContentItemListeners {
    public final kotlin.jvm.functions.Function2<ContentPreview, HomeTab, Unit> onItemClick;
    public final HomeRootClickListener onShowMoreClick;
    public final HomeRootClickListener onItemSaveClick;
    public final HomeRootClickListener onAuthorClick;
    public final HomeRootClickListener onPaperClick;
    public final HomeRootAction onShowMorePapersClick;

    @SuppressWarnings("WeakerAccess")
    public TodayContentItemListeners(kotlin.jvm.functions.Function2<ContentPreview, HomeTab, Unit> onItemClick,
                                     HomeRootClickListener onShowMoreClick,
                                     HomeRootClickListener onItemSaveClick,
                                     HomeRootClickListener onAuthorClick,
                                     HomeRootClickListener onPaperClick,
                                     HomeRootAction onShowMorePapersClick) {
        this.onItemClick = onItemClick;
        this.onShowMoreClick = onShowMoreClick;
        this.onItemSaveClick = onItemSaveClick;
        this.onAuthorClick = onAuthorClick;
        this.onPaperClick = onPaperClick;
        this.onShowMorePapersClick = onShowMorePapersClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TodayContentItemListeners)) return false;

        TodayContentItemListeners listeners = (TodayContentItemListeners) o;

        // Compares handlers pairwise in declaration order and returns false at the first pair that
        // differs, so later handlers' equals methods are not called.
        if (!onItemClick.equals(listeners.onItemClick)) return false;
        if (!onShowMoreClick.equals(listeners.onShowMoreClick)) return false;
        if (!onItemSaveClick.equals(listeners.onItemSaveClick)) return false;
        if (!onAuthorClick.equals(listeners.onAuthorClick)) return false;
        if (!onPaperClick.equals(listeners.onPaperClick)) return false;
        return onShowMorePapersClick.equals(listeners.onShowMorePapersClick);
    }

    @Override
    public final int hashCode() {
        // Folds the six hashes left to right as result = 31 * result + h, and int overflow wraps
        // silently. For example, hashes 1, 0, 0, 0, 0, 0 give 31^5 = 28629151.
        int result = onItemClick.hashCode();
        result = 31 * result + onShowMoreClick.hashCode();
        result = 31 * result + onItemSaveClick.hashCode();
        result = 31 * result + onAuthorClick.hashCode();
        result = 31 * result + onPaperClick.hashCode();
        result = 31 * result + onShowMorePapersClick.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TodayContentItemListeners(onItemClick=" + onItemClick + ", onShowMoreClick=" + onShowMoreClick + ", onItemSaveClick=" + onItemSaveClick + ", onAuthorClick=" + onAuthorClick + ", onPaperClick=" + onPaperClick + ", onShowMorePapersClick=" + onShowMorePapersClick + ')';
    }
}
