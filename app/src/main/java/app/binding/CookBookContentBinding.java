/*
 * View binding for fragment_cookbooks_content.xml: holds its root and the child views that callers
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
import pl.obsalix.smaker.cookbooks.content.CookBookContentToolbar;
import pl.obsalix.smaker.cookbooks.content.CookBookCopyBottomView;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SearchView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Binds eight children of a ConstraintLayout root. It can also inflate that layout itself through
 * the inflate overloads, which both end in bind.
 */
public final class CookBookContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CookBookContentToolbar toolbar;
    @NonNull
    public final SearchView searchView;
    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup, and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View loadingView;
    @NonNull
    public final CookBookCopyBottomView bottomView;
    @NonNull
    public final View emptySearchResultView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final SnackbarContainerView coordinator;

    public CookBookContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull CookBookContentToolbar toolbar,
            @NonNull SearchView searchView,
            @NonNull View loadingView,
            @NonNull CookBookCopyBottomView bottomView,
            @NonNull View emptySearchResultView,
            @NonNull ErrorView errorView,
            @NonNull SnackbarContainerView coordinator
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.loadingView = loadingView;
        this.bottomView = bottomView;
        this.emptySearchResultView = emptySearchResultView;
        this.errorView = errorView;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CookBookContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no layout params until someone
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CookBookContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false even when a parent is given, so parent only
        // shapes the layout params. Attaching, if requested, happens below by hand.
        View root = inflater.inflate(R.layout.fragment_cookbooks_content, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent has to be non-null; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binds the inflated root, not the parent, so getRoot on the result is the new view in
        // both attach modes.
        return bind(root);
    }

    @NonNull
    public static CookBookContentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, which the exception below reports when the labeled
        // block is left early.
        int id;
        // The eight lookups run in field order, and the first null one breaks out. Later views are
        // never searched, so a second absent view goes unreported.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CookBookContentToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            CookBookCopyBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.emptySearchResultView;
            View emptySearchResultView = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchResultView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.coordinator;
            SnackbarContainerView coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            // The cast requires the inflated layout's root to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown here, after all lookups have passed.
            return new CookBookContentBinding((ConstraintLayout) rootView, recyclerView, toolbar, searchView, loadingView, bottomView, emptySearchResultView, errorView, coordinator);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, a layout lacking only R.id.errorView passes the first six lookups, breaks
        // at the seventh and throws with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
