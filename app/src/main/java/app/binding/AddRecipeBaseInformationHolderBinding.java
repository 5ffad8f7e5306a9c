/*
 * View binding for view_add_recipe_base_information_holder.xml: holds its root and the child views
 * that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.AddRecipeMethodSwitcher;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Groups the holder's three child views with its root; it has no bind method, so the constructor
 * is the only way to build one.
 */
public final class AddRecipeBaseInformationHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout baseInformationContainer;
    @NonNull
    public final SnackbarContainerView snackbarContainer;
    @NonNull
    public final AddRecipeMethodSwitcher switcher;

    /**
     * Stores the views as given, with no lookup or null check; the NonNull marks are not enforced
     * at run time.
     */
    public AddRecipeBaseInformationHolderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout baseInformationContainer,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull AddRecipeMethodSwitcher switcher
    ) {
        this.rootView = rootView;
        this.baseInformationContainer = baseInformationContainer;
        this.snackbarContainer = snackbarContainer;
        this.switcher = switcher;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same object on every call.
        return rootView;
    }
}
