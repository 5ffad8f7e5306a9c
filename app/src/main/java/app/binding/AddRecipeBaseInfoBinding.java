/*
 * Holds two AddRecipeBaseInformationView instances set once by the constructor. getRoot returns
 * firstView, so the second view is reachable only through its own field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationView;

import androidx.viewbinding.ViewBinding;

public final class AddRecipeBaseInfoBinding implements ViewBinding {
    @NonNull
    public final AddRecipeBaseInformationView firstView;
    @NonNull
    public final AddRecipeBaseInformationView secondView;

    public AddRecipeBaseInfoBinding(
            @NonNull AddRecipeBaseInformationView firstView,
            @NonNull AddRecipeBaseInformationView secondView
    ) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the first view itself, not a parent container holding both.
        return firstView;
    }
}
