/*
 * View binding for item_add_recipe_base_information_holder.xml: holds its root and the child views
 * that callers use.
 */
package pl.obsalix.smaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;

public final class ItemAddRecipeBaseInformationHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAddRecipeBaseInformationHolderBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddRecipeBaseInformationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddRecipeBaseInformationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_recipe_base_information_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddRecipeBaseInformationHolderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemAddRecipeBaseInformationHolderBinding((ConstraintLayout) rootView);
    }
}
