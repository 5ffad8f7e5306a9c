/*
 * View binding for fragment_recipe_ingredients_list.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecipeIngredientsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View toolbar;
    @NonNull
    public final View copyButton;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRecipeIngredientsListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View toolbar,
            @NonNull View copyButton,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.copyButton = copyButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
