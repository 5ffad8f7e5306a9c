/*
 * View binding for fragment_shopping.xml, the shopping lists screen: its toolbar, list,
 * placeholder, sign-in encouragement, add button, loading spinner, saving, error and snackbar
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SavingView;
import pl.obsalix.smaker.views.SingInUpEncouragementView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Gives typed access to the shopping lists screen's views under one root ConstraintLayout. The
 * static bind method is the usual entry point. It finds ten required children by id in a fixed
 * order and passes them to the constructor. The constructor then looks up shoppingLoadingSpinner
 * itself with findViewById. If any required child is missing, bind throws a NullPointerException
 * naming the first missing id, so a layout change that drops or renames one of these ids fails
 * when the binding is built.
 */
public final class ShoppingRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final RecyclerView listShopping;
    @NonNull
    public final ConstraintLayout placeholder;
    @NonNull
    public final FrameLayout siueGroup;
    @NonNull
    public final SingInUpEncouragementView siue;
    @NonNull
    public final ImageView addShoppingListBtn;
    @NonNull
    public final ContentLoadingProgressBar shoppingLoadingSpinner;
    @NonNull
    public final View uiBlocker;
    @NonNull
    public final SavingView savingView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final SnackbarContainerView snackbarContainer;

    /**
     * Parameters run in alphabetical order of field names, not in bind's lookup order. rootView
     * and placeholder are both ConstraintLayout, so the compiler does not catch those two being
     * swapped.
     */
    public ShoppingRootBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView addShoppingListBtn,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView listShopping,
            @NonNull ConstraintLayout placeholder,
            @NonNull SavingView savingView,
            @NonNull SingInUpEncouragementView siue,
            @NonNull FrameLayout siueGroup,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull View uiBlocker
    ) {
        this.rootView = rootView;
        this.addShoppingListBtn = addShoppingListBtn;
        this.errorView = errorView;
        this.listShopping = listShopping;
        this.placeholder = placeholder;
        this.savingView = savingView;
        this.siue = siue;
        this.siueGroup = siueGroup;
        this.snackbarContainer = snackbarContainer;
        this.toolbar = toolbar;
        this.uiBlocker = uiBlocker;
        // This is the only view here found by findViewById. bind does not check it and it is not a
        // constructor parameter, so its value is whatever the lookup under the root returns at
        // construction.
        this.shoppingLoadingSpinner = rootView.findViewById(R.id.shoppingLoadingSpinner);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast: either every required child is found and the binding is returned, or an
     * exception is thrown. The given view itself is cast to ConstraintLayout, so passing a root of
     * another type throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static ShoppingRootBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below. id
        // always holds the id being looked up, so after a break it names exactly the view that was
        // missing.
        missingId: {
            // The checks run in this order, and only the first missing view is reported. If both
            // placeholder and errorView were absent, id would stop at R.id.placeholder and the
            // message would name only that one.
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.listShopping;
            RecyclerView listShopping = ViewBindings.findChildViewById(rootView, id);
            if (listShopping == null) {
                break missingId;
            }

            id = R.id.placeholder;
            ConstraintLayout placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.siueGroup;
            FrameLayout siueGroup = ViewBindings.findChildViewById(rootView, id);
            if (siueGroup == null) {
                break missingId;
            }

            id = R.id.siue;
            SingInUpEncouragementView siue = ViewBindings.findChildViewById(rootView, id);
            if (siue == null) {
                break missingId;
            }

            id = R.id.addShoppingListBtn;
            ImageView addShoppingListBtn = ViewBindings.findChildViewById(rootView, id);
            if (addShoppingListBtn == null) {
                break missingId;
            }

            id = R.id.uiBlocker;
            View uiBlocker = ViewBindings.findChildViewById(rootView, id);
            if (uiBlocker == null) {
                break missingId;
            }

            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            SnackbarContainerView snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ShoppingRootBinding((ConstraintLayout) rootView, addShoppingListBtn, errorView, listShopping, placeholder, savingView, siue, siueGroup, snackbarContainer, toolbar, uiBlocker);
        }
        // Turns the numeric id left in id into its resource name, so the message is readable; for
        // example, a missing siue view yields a message ending with its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
