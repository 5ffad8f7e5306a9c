/*
 * View binding for item_add_recipe_additional_information.xml: holds its root and the child views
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

public final class ItemAddRecipeAdditionalInformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAddRecipeAdditionalInformationBinding(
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
    public static ItemAddRecipeAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddRecipeAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_recipe_additional_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddRecipeAdditionalInformationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemAddRecipeAdditionalInformationBinding((ConstraintLayout) rootView);
    }
}
