/*
 * View binding for fragment_filters_list.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.IconTextToolbar;

/**
 * Ties together the views of one inflated filters screen; every field is final and set once by the
 * constructor.
 */
public final class AcceptFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomButtonsView btnAcceptView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final RecyclerView filtersList;
    @NonNull
    public final IconTextToolbar toolbar;

    /**
     * Stores the views as passed, with no lookup or null check; the NonNull marks are hints for
     * tools and are not enforced at run time.
     */
    public AcceptFilterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BottomButtonsView btnAcceptView,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView filtersList,
            @NonNull IconTextToolbar toolbar
    ) {
        this.rootView = rootView;
        this.btnAcceptView = btnAcceptView;
        this.errorView = errorView;
        this.filtersList = filtersList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the four children in a fixed order below the given root, and builds a binding only
     * when every one is found.
     */
    @NonNull
    public static AcceptFilterBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, which skips the return and reaches the
        // throw with id still set to the id that failed.
        missingId: {
            id = R.id.btnAcceptView;
            BottomButtonsView btnAcceptView = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.filtersList;
            RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
            if (filtersList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            IconTextToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // message.
            return new AcceptFilterBinding((ConstraintLayout) rootView, btnAcceptView, errorView, filtersList, toolbar);
        }
        // The checks stop at the first miss, so only one view is named: if errorView and toolbar
        // are both absent, the message names errorView.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
