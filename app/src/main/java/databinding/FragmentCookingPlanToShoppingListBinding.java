/*
 * View binding for fragment_cooking_plan_to_shopping_list.xml: holds its root and the child views
 * that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.BottomButtonsView;

/**
 * Binds the screen that turns a cooking plan into a shopping list: a list, a toolbar and a bottom
 * buttons view. bind checks all three before construction.
 */
public final class FragmentCookingPlanToShoppingListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The RecyclerView for the screen's items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * A BottomButtonsView; bind requires the view with this id to be of that type.
     */
    @NonNull
    public final BottomButtonsView bottomButtons;

    /**
     * Stores the references only. The order of its parameters matches the lookup order in bind.
     */
    public FragmentCookingPlanToShoppingListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull BottomButtonsView bottomButtons
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.bottomButtons = bottomButtons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCookingPlanToShoppingListBinding bind(@NonNull View rootView) {
        int id;
        // Looks up recyclerView, then toolbar, then bottomButtons. For example, a missing toolbar
        // leaves id equal to R.id.toolbar, and bottomButtons is never looked up.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // A view with the toolbar id that is not a DoubleIconToolbar fails here with a
            // ClassCastException.
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.bottomButtons;
            BottomButtonsView bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            // Reached only when all three views exist. The root must be a ConstraintLayout.
            return new FragmentCookingPlanToShoppingListBinding((ConstraintLayout) rootView, recyclerView, toolbar, bottomButtons);
        }
        // getResourceName gives the name of the missing id for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
