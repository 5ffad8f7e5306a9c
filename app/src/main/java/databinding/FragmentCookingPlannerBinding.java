/*
 * View binding for fragment_cooking_planner.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SingInUpEncouragementView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Binds the cooking planner screen: list, bottom buttons, empty view, progress view, header view,
 * error view, snackbar container and week spinner. bind checks all eight before construction.
 */
public final class FragmentCookingPlannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BottomButtonsView bottomButtons;
    /**
     * Typed as SingInUpEncouragementView, with the name exactly as declared. The view with the
     * emptyView id must be of this type.
     */
    @NonNull
    public final SingInUpEncouragementView emptyView;
    /**
     * Typed as plain View, so any widget with the progressBar id fits, not only a ProgressBar.
     */
    @NonNull
    public final View progressBar;
    /**
     * Typed as plain View; only the id is checked.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final SnackbarContainerView snackbarContainer;
    /**
     * A standard Spinner; bind requires the view with this id to be one.
     */
    @NonNull
    public final Spinner weekSpinner;

    /**
     * Stores the eight views and the root as given. The order of its parameters matches the lookup
     * order in bind.
     */
    public FragmentCookingPlannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull BottomButtonsView bottomButtons,
            @NonNull SingInUpEncouragementView emptyView,
            @NonNull View progressBar,
            @NonNull View headerView,
            @NonNull ErrorView errorView,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull Spinner weekSpinner
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bottomButtons = bottomButtons;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.headerView = headerView;
        this.errorView = errorView;
        this.snackbarContainer = snackbarContainer;
        this.weekSpinner = weekSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCookingPlannerBinding bind(@NonNull View rootView) {
        int id;
        // Runs eight lookups in field order, from recyclerView to weekSpinner. For example, if
        // headerView is missing, four views are found, id is R.id.headerView at the break, and
        // errorView, snackbarContainer and weekSpinner are not looked up.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bottomButtons;
            BottomButtonsView bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            id = R.id.emptyView;
            // A view with this id that is not a SingInUpEncouragementView fails here with a
            // ClassCastException.
            SingInUpEncouragementView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            // The snackbar container must be a SnackbarContainerView, or this assignment throws.
            SnackbarContainerView snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            id = R.id.weekSpinner;
            Spinner weekSpinner = ViewBindings.findChildViewById(rootView, id);
            if (weekSpinner == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. It requires a ConstraintLayout root.
            return new FragmentCookingPlannerBinding((ConstraintLayout) rootView, recyclerView, bottomButtons, emptyView, progressBar, headerView, errorView, snackbarContainer, weekSpinner);
        }
        // The exception text names the first id that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
