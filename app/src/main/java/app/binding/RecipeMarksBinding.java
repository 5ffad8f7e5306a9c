/*
 * View binding for recipe_marks.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ListItemWithIcon;

/**
 * Holds the root, three bar views and three list items with icons.
 */
public final class RecipeMarksBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View hBar1;
    @NonNull
    public final View hBar2;
    @NonNull
    public final View hBar3;
    @NonNull
    public final ListItemWithIcon markIngredients;
    @NonNull
    public final ListItemWithIcon markSteps;
    @NonNull
    public final ListItemWithIcon markTitle;

    /**
     * Unlike the other bindings here, rootView is the fourth parameter, after the three bars. The
     * bars are plain View and the list items share a type, so swaps within either trio compile.
     */
    public RecipeMarksBinding(
            @NonNull View hBar1,
            @NonNull View hBar2,
            @NonNull View hBar3,
            @NonNull ConstraintLayout rootView,
            @NonNull ListItemWithIcon markIngredients,
            @NonNull ListItemWithIcon markSteps,
            @NonNull ListItemWithIcon markTitle
    ) {
        this.hBar1 = hBar1;
        this.hBar2 = hBar2;
        this.hBar3 = hBar3;
        this.rootView = rootView;
        this.markIngredients = markIngredients;
        this.markSteps = markSteps;
        this.markTitle = markTitle;
    }

    /**
     * Returns the root even though it was not the first constructor argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
