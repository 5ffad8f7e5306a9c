/*
 * View binding for view_articles_list.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * No inflate or bind is defined here, so instances come only from the constructor with views the
 * caller supplies.
 */
public final class ViewArticlesListBinding implements ViewBinding {
    /**
     * Caller-supplied int stored unchanged. The constructor does no range check on it.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SnackbarContainerView snackbarContainer;

    /**
     * Assigns all four views and variant as given. Nothing is looked up or checked.
     */
    public ViewArticlesListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView recyclerView,
            @NonNull SnackbarContainerView snackbarContainer,
            int variant
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.snackbarContainer = snackbarContainer;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout from the constructor.
        return rootView;
    }
}
