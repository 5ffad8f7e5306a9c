/*
 * View binding for view_search_home.xml (SearchHomeView): holds its root and the child views that
 * callers use.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import pl.obsalix.smaker.views.ErrorView;

/**
 * Has no inflate or bind, so the caller constructs it with views that have already been found.
 */
public final class ViewSearchHomeBinding implements ViewBinding {
    /**
     * The root is a FrameLayout here, not a ConstraintLayout, and getRoot returns that type.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final RecyclerView shortcutsRecycler;
    @NonNull
    public final FlexboxLayout suggestedTagsLayout;
    @NonNull
    public final ShimmerFrameLayout suggestedTagsLoader;

    /**
     * Stores the four children and the root as passed, with no lookups.
     */
    public ViewSearchHomeBinding(
            @NonNull FrameLayout rootView,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView shortcutsRecycler,
            @NonNull FlexboxLayout suggestedTagsLayout,
            @NonNull ShimmerFrameLayout suggestedTagsLoader
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.shortcutsRecycler = shortcutsRecycler;
        this.suggestedTagsLayout = suggestedTagsLayout;
        this.suggestedTagsLoader = suggestedTagsLoader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
