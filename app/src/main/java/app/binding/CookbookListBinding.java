/*
 * View binding for fragment_cookbooks.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.ErrorView;

/**
 * Holds a ConstraintLayout root and nine child views. Instances come from bind, which looks each
 * child up by id, or from the constructor when the caller already holds every view. The fields are
 * final, so a binding stays tied to the views it was built with.
 */
public final class CookbookListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final View coordinatorLayout;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final View notLoggedUserWarning;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View editItem;
    @NonNull
    public final View deleteItem;
    @NonNull
    public final View okButton;

    public CookbookListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ErrorView errorView,
            @NonNull View coordinatorLayout,
            @NonNull View loadingLayout,
            @NonNull View notLoggedUserWarning,
            @NonNull TextView labelView,
            @NonNull View editItem,
            @NonNull View deleteItem,
            @NonNull View okButton
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingLayout = loadingLayout;
        this.notLoggedUserWarning = notLoggedUserWarning;
        this.labelView = labelView;
        this.editItem = editItem;
        this.deleteItem = deleteItem;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root the binding was built with, which callers use as the view to show.
        return rootView;
    }

    @NonNull
    public static CookbookListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        // Each step breaks out of this labeled block at the first missing view, and the return
        // inside runs only when all nine are found. The order decides the message: if both
        // errorView and okButton are missing, the lookup stops at errorView and the error names
        // it.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            View coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.notLoggedUserWarning;
            View notLoggedUserWarning = ViewBindings.findChildViewById(rootView, id);
            if (notLoggedUserWarning == null) {
                break missingId;
            }

            id = R.id.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.editItem;
            View editItem = ViewBindings.findChildViewById(rootView, id);
            if (editItem == null) {
                break missingId;
            }

            id = R.id.deleteItem;
            View deleteItem = ViewBindings.findChildViewById(rootView, id);
            if (deleteItem == null) {
                break missingId;
            }

            id = R.id.okButton;
            View okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException after all the lookups have passed.
            return new CookbookListBinding((ConstraintLayout) rootView, recyclerView, errorView, coordinatorLayout, loadingLayout, notLoggedUserWarning, labelView, editItem, deleteItem, okButton);
        }
        // Reached only through a break; it turns the id left by the failed lookup into its
        // resource name, in package:type/entry form, for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
