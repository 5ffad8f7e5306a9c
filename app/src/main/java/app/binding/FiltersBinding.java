/*
 * View binding for fragment_latest_recipes_list.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.category.FiltersView;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Binds a ConstraintLayout root to a toolbar, a filter view, a list, a loading view, an error view
 * and a snackbar container kept in the field coordinatorLayout. bind checks that all six children
 * exist before building it.
 */
public final class FiltersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final FiltersView filtersView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ErrorView errorView;
    /**
     * Despite the field name, it is typed as SnackbarContainerView, and bind requires the view
     * with id coordinatorLayout to be of that type.
     */
    @NonNull
    public final SnackbarContainerView coordinatorLayout;

    /**
     * Stores the views as passed, with no checks, so callers who use it directly take on what bind
     * would otherwise verify.
     */
    public FiltersBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull FiltersView filtersView,
            @NonNull RecyclerView recyclerView,
            @NonNull View loadingView,
            @NonNull ErrorView errorView,
            @NonNull SnackbarContainerView coordinatorLayout
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.filtersView = filtersView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiltersBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path below can report which id was missing.
        int id;
        // Six lookups run in a fixed order, each breaking out on null, and the return inside runs
        // only if all succeed. If filtersView and errorView are both absent, the error names
        // filtersView because it is checked first.
        missingId: {
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.filtersView;
            // The result type comes from the assignment, so a view with this id that is not a
            // FiltersView fails with a ClassCastException rather than the missing-view message.
            FiltersView filtersView = ViewBindings.findChildViewById(rootView, id);
            if (filtersView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            SnackbarContainerView coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast; the children were searched
            // for beneath it.
            return new FiltersBinding((ConstraintLayout) rootView, toolbar, filtersView, recyclerView, loadingView, errorView, coordinatorLayout);
        }
        // Runs only after a break; id still holds the failed lookup's id, which is turned into a
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
