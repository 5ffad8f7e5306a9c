/*
 * View binding for view_search_result.xml (SearchResultView): holds its root and the child views
 * that callers use.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.home.category.FiltersView;
import pl.obsalix.smaker.views.ErrorView;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot; every
 * field is final and is set once in the constructor.
 */
public final class ViewSearchResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final FiltersView filtersView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A CoordinatorLayout, which is the parent Snackbar looks for when it walks up from the view
     * it is given.
     */
    @NonNull
    public final CoordinatorLayout snackbarContainer;

    /**
     * Does no view lookups itself, so the caller must pass views taken from the same inflated
     * layout.
     */
    public ViewSearchResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ErrorView errorView,
            @NonNull FiltersView filtersView,
            @NonNull RecyclerView recyclerView,
            @NonNull CoordinatorLayout snackbarContainer
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.filtersView = filtersView;
        this.recyclerView = recyclerView;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same rootView on every call and never builds a new view.
        return rootView;
    }
}
