/*
 * View binding for item_ingredient.xml: holds its root and the child views that callers use.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;

public final class ItemIngredientBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView label;
    @NonNull
    public final View ItemIngredientBinding;

    public ItemIngredientBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView label,
            int variant
    ) {
        this.rootView = rootView;
        this.label = label;
        this.variant = variant;
        this.ItemIngredientBinding = rootView.findViewById(R.id.ItemIngredientBinding);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
