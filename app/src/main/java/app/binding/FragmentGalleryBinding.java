/*
 * View binding for fragment_gallery.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;

/**
 * Holds a ConstraintLayout root with an error view, a list, a snackbar container and a toolbar
 * passed in by the caller, plus one view it resolves itself. No bind method exists here.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * Not a constructor argument; it is set during construction by searching rootView for an id.
     */
    @NonNull
    public final View coordinatorLayout;

    public FragmentGalleryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView recyclerView,
            @NonNull CoordinatorLayout snackbarContainer,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.snackbarContainer = snackbarContainer;
        this.toolbar = toolbar;
        // findViewById checks rootView itself and then its descendants, returning the first view
        // with this id. The result therefore depends on the view tree being complete when the
        // binding is built.
        this.coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
