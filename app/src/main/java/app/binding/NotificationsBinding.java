/*
 * View binding for fragment_notification_list.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Keeps five child views of one inflated tree plus its root; all are final and fixed at
 * construction.
 */
public final class NotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar backBarWidget;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ErrorView errorView;
    /**
     * Holds the view found under R.id.coordinatorLayout, typed as SnackbarContainerView.
     */
    @NonNull
    public final SnackbarContainerView coordinatorLayout;
    /**
     * Typed as plain View, so callers can change its visibility, but they need a cast for any
     * subtype-specific method.
     */
    @NonNull
    public final View emptyView;

    /**
     * Arguments must follow this order; bind passes them in the same order it looks them up.
     */
    public NotificationsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar backBarWidget,
            @NonNull RecyclerView list,
            @NonNull ErrorView errorView,
            @NonNull SnackbarContainerView coordinatorLayout,
            @NonNull View emptyView
    ) {
        this.rootView = rootView;
        this.backBarWidget = backBarWidget;
        this.list = list;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: toolbar, list, error view, container, empty view. The
        // first missing one stops the block, so the exception reports only that ID even when later
        // ones are missing too.
        missingId: {
            id = R.id.backBarWidget;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when none of them has the ID.
            DoubleIconToolbar backBarWidget = ViewBindings.findChildViewById(rootView, id);
            if (backBarWidget == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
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

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null; the root cast fails with
            // ClassCastException for a root that is not a ConstraintLayout.
            return new NotificationsBinding((ConstraintLayout) rootView, backBarWidget, list, errorView, coordinatorLayout, emptyView);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
