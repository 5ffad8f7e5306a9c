/*
 * View binding for view_recipe_cards_stack.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Groups a card stack's title, pager and show-all button with an int variant value. There is no
 * bind method, so callers construct it directly.
 */
public final class RecipeCardsStackBinding implements ViewBinding {
    /**
     * A plain number stored alongside the views and not read anywhere in this class.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView mainTitle;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MaterialButton showAllBtn;
    /**
     * A second View held apart from rootView. getRoot returns rootView, not this field.
     */
    @NonNull
    public final View root;

    /**
     * The parameter order differs from the field order: root comes second and variant comes last.
     * Positional callers must follow this list.
     */
    public RecipeCardsStackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View root,
            @NonNull TextView mainTitle,
            @NonNull ViewPager2 viewPager,
            @NonNull MaterialButton showAllBtn,
            int variant
    ) {
        this.rootView = rootView;
        this.root = root;
        this.mainTitle = mainTitle;
        this.viewPager = viewPager;
        this.showAllBtn = showAllBtn;
        this.variant = variant;
    }

    /**
     * Returns rootView, the ConstraintLayout, and not the separate root field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
