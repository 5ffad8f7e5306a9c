/*
 * View binding for fragment_cookbooks_edit.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.cookbooks.edit.CookBookEditToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SavingView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Binds six children of a ConstraintLayout root. The root can be one the caller already inflated
 * or come through the inflate overloads, which both end in bind.
 */
public final class CookBookEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CookBookEditToolbar toolbar;
    @NonNull
    public final SavingView savingView;
    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final SnackbarContainerView coordinatorLayout;

    public CookBookEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull CookBookEditToolbar toolbar,
            @NonNull SavingView savingView,
            @NonNull View emptyView,
            @NonNull ErrorView errorView,
            @NonNull SnackbarContainerView coordinatorLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.savingView = savingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CookBookEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CookBookEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. Attaching is
        // done explicitly below, so the binding always wraps the inflated root.
        View root = inflater.inflate(R.layout.fragment_cookbooks_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CookBookEditBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the throw below can name the view that was not
        // found.
        int id;
        // Lookups run recyclerView, toolbar, savingView, emptyView, errorView, then
        // coordinatorLayout. The first null one breaks out, and the rest are not searched.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The view found must be a CookBookEditToolbar; a view of another class with this id
            // fails here with ClassCastException.
            CookBookEditToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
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

            // Runs only if all six views were found; the cast requires a ConstraintLayout root.
            return new CookBookEditBinding((ConstraintLayout) rootView, recyclerView, toolbar, savingView, emptyView, errorView, coordinatorLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, with savingView absent, the block breaks at the third lookup with id equal
        // to R.id.savingView, and the message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
