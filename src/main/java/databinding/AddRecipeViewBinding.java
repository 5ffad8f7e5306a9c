/*
 * View binding for add_recipe_view.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView;

public final class AddRecipeViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AddRecipeAdditionalInformationView rootView;

    public AddRecipeViewBinding(
            @NonNull AddRecipeAdditionalInformationView rootView,
            @NonNull AddRecipeAdditionalInformationView rootView
    ) {
        this.rootView = rootView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
