/*
 * Wraps the root view of a list item whose whole content is one custom view, tagged with an
 * integer viewType. Each inflate method inflates a specific item layout, checks that its root is
 * the expected view class, and stores the matching viewType: 8, 9, 10 or 25. getRoot casts the
 * stored root back to the class tied to that viewType, so the number passed to the constructor
 * must match the root's real class. The binding holds no child views; callers work through the
 * root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.articles.ArticlesListView;
import pl.obsalix.smaker.cookbooks.CookBookLocalTile;
import pl.obsalix.smaker.cookbooks.CookBookSmallTile;
import pl.obsalix.smaker.cookbooks.content.CookBookContentHeader;
import pl.obsalix.smaker.home.category.CategoryRecipesListView;
import pl.obsalix.smaker.home.today.TodayContentListView;
import pl.obsalix.smaker.notification.list.NotificationView;
import pl.obsalix.smaker.ocr.OcrPhotoView;
import pl.obsalix.smaker.planner.root.CookingPlannerHeaderView;
import pl.obsalix.smaker.planner.root.CookingPlannerPlaceholderItemView;
import pl.obsalix.smaker.planner.root.CookingPlannerRecipeItemView;
import pl.obsalix.smaker.profile.tabs.ProfileContentTabView;
import pl.obsalix.smaker.profile.view.ProfileContentButtonView;
import pl.obsalix.smaker.profile.view.ProfileContentListHeaderView;
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView;
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder;
import pl.obsalix.smaker.recipe.add.ingredients.AddRecipeIngredientsView;
import pl.obsalix.smaker.recipe.add.preparationsteps.AddRecipePreparationStepsView;
import pl.obsalix.smaker.search.filters.list.ItemFilterPhotoView;
import pl.obsalix.smaker.search.filters.list.ItemFilterView;
import pl.obsalix.smaker.search.filters.multichoice.ItemInitialSelectFilterView;
import pl.obsalix.smaker.search.filters.multichoice.ViewFilterItemFirstLevel;
import pl.obsalix.smaker.search.filters.multichoice.ViewFilterItemSecondLevel;
import pl.obsalix.smaker.search.home.SearchShortcutView;
import pl.obsalix.smaker.search.result.SearchResultHeaderView;
import pl.obsalix.smaker.shopping.edit.ShoppingCounterView;
import pl.obsalix.smaker.shopping.edit.ShoppingTitleView;
import pl.obsalix.smaker.views.ExecutorItemView;
import pl.obsalix.smaker.views.ProfileRootItemBadgeView;
import pl.obsalix.smaker.views.ShoppingIngredientView;

import androidx.viewbinding.ViewBinding;

public final class ItemViewHolderBinding implements ViewBinding {
    /**
     * Selects the cast in getRoot. Values 0 to 28 each name one view class, and any other value,
     * negative or above 28, falls to SearchShortcutView.
     */
    public final int viewType;
    /**
     * Typed as ViewGroup so any of the item views fits; the concrete class is recovered from
     * viewType.
     */
    @NonNull
    public final ViewGroup rootView;

    /**
     * Nothing checks viewType against rootView here. A mismatch surfaces only later, as a
     * ClassCastException in getRoot.
     */
    public ItemViewHolderBinding(
            @NonNull ViewGroup rootView,
            int viewType
    ) {
        this.viewType = viewType;
        this.rootView = rootView;
    }

    @NonNull
    public static ItemViewHolderBinding inflateHeader(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Planner header item; its viewType of 8 matches case 8 in getRoot.
        final int resId = R.layout.item_cooking_planner_header;
        // attachToRoot is false, so parent supplies layout parameters only and the caller adds the
        // view later.
        View rootView = inflater.inflate(resId, parent, false);
        // A null result ends in a NullPointerException with the message rootView, rather than a
        // binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException before the binding is built if the layout's root is
        // not a CookingPlannerHeaderView.
        return new ItemViewHolderBinding((CookingPlannerHeaderView) rootView, 8);
    }

    @NonNull
    public static ItemViewHolderBinding inflatePlaceholder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        final int resId = R.layout.item_cooking_planner_placeholder;
        View rootView = inflater.inflate(resId, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // 9 is the placeholder case in getRoot, so the same cast there succeeds.
        return new ItemViewHolderBinding((CookingPlannerPlaceholderItemView) rootView, 9);
    }

    @NonNull
    public static ItemViewHolderBinding inflateRecipe(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        final int resId = R.layout.item_cooking_planner_recipe;
        View rootView = inflater.inflate(resId, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // 10 pairs with CookingPlannerRecipeItemView in getRoot.
        return new ItemViewHolderBinding((CookingPlannerRecipeItemView) rootView, 10);
    }

    @NonNull
    public static ItemViewHolderBinding inflateCookBook(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        final int resId = R.layout.list_item_cookbook;
        View rootView = inflater.inflate(resId, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // 25 is the viewType that getRoot maps to CookBookSmallTile.
        return new ItemViewHolderBinding((CookBookSmallTile) rootView, 25);
    }

    @NonNull
    public static ItemViewHolderBinding inflateAdditionalInformation(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_add_recipe_additional_information, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewHolderBinding((AddRecipeAdditionalInformationView) rootView, 1);
    }

    @NonNull
    public static ItemViewHolderBinding inflateBaseInformationHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_add_recipe_base_information_holder, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewHolderBinding((AddRecipeBaseInformationHolder) rootView, 2);
    }

    @NonNull
    public static ItemViewHolderBinding inflateIngredients(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_add_recipe_ingredients, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewHolderBinding((AddRecipeIngredientsView) rootView, 3);
    }

    @NonNull
    public static ItemViewHolderBinding inflatePreparationSteps(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_add_recipe_preparation_steps, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewHolderBinding((AddRecipePreparationStepsView) rootView, 4);
    }

    @NonNull
    public static ItemViewHolderBinding inflateCategoryRecipesList(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_category_recipes_list, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewHolderBinding((CategoryRecipesListView) rootView, 6);
    }

    @NonNull
    public static ItemViewHolderBinding inflateTodayContentList(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_today_content_list, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewHolderBinding((TodayContentListView) rootView, 24);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Example: a binding from inflateRecipe has viewType 10 and returns its root as a
        // CookingPlannerRecipeItemView. A binding built by hand with a CookBookLocalTile root and
        // viewType 10 would throw ClassCastException here.
        switch (viewType) {
            case 0:
                return (ExecutorItemView) rootView;
            case 1:
                return (AddRecipeAdditionalInformationView) rootView;
            case 2:
                return (AddRecipeBaseInformationHolder) rootView;
            case 3:
                return (AddRecipeIngredientsView) rootView;
            case 4:
                return (AddRecipePreparationStepsView) rootView;
            case 5:
                return (ArticlesListView) rootView;
            case 6:
                return (CategoryRecipesListView) rootView;
            case 7:
                return (CookBookContentHeader) rootView;
            case 8:
                return (CookingPlannerHeaderView) rootView;
            case 9:
                return (CookingPlannerPlaceholderItemView) rootView;
            case 10:
                return (CookingPlannerRecipeItemView) rootView;
            case 11:
                return (ItemFilterView) rootView;
            case 12:
                return (ViewFilterItemFirstLevel) rootView;
            case 13:
                return (ItemInitialSelectFilterView) rootView;
            case 14:
                return (ItemFilterPhotoView) rootView;
            case 15:
                return (ViewFilterItemSecondLevel) rootView;
            case 16:
                return (OcrPhotoView) rootView;
            case 17:
                return (ProfileContentButtonView) rootView;
            case 18:
                return (ProfileContentListHeaderView) rootView;
            case 19:
                return (ProfileRootItemBadgeView) rootView;
            case 20:
                return (ShoppingCounterView) rootView;
            case 21:
                return (ShoppingIngredientView) rootView;
            case 22:
                return (ShoppingTitleView) rootView;
            case 23:
                return (ProfileContentTabView) rootView;
            case 24:
                return (TodayContentListView) rootView;
            case 25:
                return (CookBookSmallTile) rootView;
            case 26:
                return (CookBookLocalTile) rootView;
            case 27:
                return (NotificationView) rootView;
            case 28:
                return (SearchResultHeaderView) rootView;
            // Also reached by any unlisted viewType, which then requires a SearchShortcutView
            // root.
            default:
                return (SearchShortcutView) rootView;
        }
    }

}
