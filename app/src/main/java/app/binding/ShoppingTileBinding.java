/*
 * Single binding type shared by many item and ad layouts, each of which keeps one root view and at
 * most one content view. The factory methods inflate a layout, null-check the b_2.h result for one
 * required ID where there is one, and build the binding with a fixed variant. getRoot then casts
 * the stored root to the class tied to that variant. A new layout needs an unused variant and its
 * own case in getRoot; otherwise the default case casts the root to TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.ad.AdView;
import pl.obsalix.smaker.home.today.ShowMoreRecipeView;
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperSliderView;
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperView;
import pl.obsalix.smaker.home.today.slider.TilesSliderView;
import pl.obsalix.smaker.shopping.root.ShoppingListView;
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryItemView;
import pl.obsalix.smaker.views.tiles.TileMediumView;
import pl.obsalix.smaker.views.tiles.TileSmallView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ShoppingTileBinding implements ViewBinding {
    // Layout this binding was created for; getRoot() casts the root by it.
    public final int variant;
    public final View rootView;
    /**
     * For most factories this is the one required child. bind and inflateContentAd store the root
     * itself here as well.
     */
    public final View secondaryRoot;
    
    public ShoppingTileBinding(final View rootView, final View contentView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.secondaryRoot = contentView;
    }
    
    /**
     * Wraps an existing view instead of inflating one. A null view throws NullPointerException
     * with the message "rootView", and a view that is not a ConstraintLayout fails the cast.
     */
    public static ShoppingTileBinding bind(final View view) {
        if (view != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            // getRoot maps variant 24 to ConstraintLayout, which matches the cast above.
            return new ShoppingTileBinding(constraintLayout, constraintLayout, 24);
        }
        throw new NullPointerException("rootView");
    }
    
    /**
     * This is the only factory here that can attach the new view to viewGroup. It does so before
     * the null check below.
     */
    public static ShoppingTileBinding inflateContentAd(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.view_content_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The root of view_content_ad must itself be an AdView. It is stored as both root and
        // content with variant 16, which getRoot casts to AdView.
        final AdView adView = (AdView)inflate;
        return new ShoppingTileBinding(adView, adView, 16);
    }
    
    /**
     * The new view is never added to viewGroup; viewGroup only supplies layout parameters during
     * inflation. The FrameLayout root goes to getRoot through variant 23, and secondaryRoot holds
     * the AdView.
     */
    public static ShoppingTileBinding inflateRectangleAd(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.view_rectangle_ad, viewGroup, false);
        final AdView adView = (AdView)ViewBindings.findChildViewById(inflate, R.id.adView);
        if (adView != null) {
            return new ShoppingTileBinding((FrameLayout)inflate, adView, 23);
        }
        // The message carries adView's full resource name, so a layout that loses that child is
        // identified at once.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.adView)));
    }
    
    /**
     * Same pattern as above: shoppingPaperView under a FrameLayout root, recorded as variant 7.
     */
    public static ShoppingTileBinding inflateShoppingPaper(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.item_shopping_paper_tile, viewGroup, false);
        final ShoppingPaperView shoppingPaperView = (ShoppingPaperView)ViewBindings.findChildViewById(inflate, R.id.shoppingPaperView);
        if (shoppingPaperView != null) {
            return new ShoppingTileBinding((FrameLayout)inflate, shoppingPaperView, 7);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.shoppingPaperView)));
    }
    
    /**
     * Same pattern with showMoreRecipeView, variant 8.
     */
    public static ShoppingTileBinding inflateShowMoreRecipe(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.item_show_more_recipe, viewGroup, false);
        final ShowMoreRecipeView showMoreRecipeView = (ShowMoreRecipeView)ViewBindings.findChildViewById(inflate, R.id.showMoreRecipeView);
        if (showMoreRecipeView != null) {
            return new ShoppingTileBinding((FrameLayout)inflate, showMoreRecipeView, 8);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.showMoreRecipeView)));
    }
    
    /**
     * Same pattern with tileMediumView, variant 10.
     */
    public static ShoppingTileBinding inflateTileMedium(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.item_tile_medium, viewGroup, false);
        final TileMediumView tileMediumView = (TileMediumView)ViewBindings.findChildViewById(inflate, R.id.tileMediumView);
        if (tileMediumView != null) {
            return new ShoppingTileBinding((FrameLayout)inflate, tileMediumView, 10);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tileMediumView)));
    }
    
    /**
     * Same pattern with tilesSliderView, variant 12.
     */
    public static ShoppingTileBinding inflateTilesSlider(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.item_tiles_slider, viewGroup, false);
        final TilesSliderView tilesSliderView = (TilesSliderView)ViewBindings.findChildViewById(inflate, R.id.tilesSliderView);
        if (tilesSliderView != null) {
            return new ShoppingTileBinding((FrameLayout)inflate, tilesSliderView, 12);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tilesSliderView)));
    }
    
    @Override
    public View getRoot() {
        // Within this class only variants 7, 8, 10, 12, 16, 19, 23 and 24 are set. Every other
        // value must come through the three-argument constructor, and the caller must make it
        // match the root's class.
        switch (this.variant) {
            case 0:
                return (FrameLayout)this.rootView;
            case 1:
                return (FrameLayout)this.rootView;
            case 2:
                return (ConstraintLayout)this.rootView;
            case 3:
                return (FrameLayout)this.rootView;
            case 4:
                return (RelativeLayout)this.rootView;
            case 5:
                return (ShoppingListView)this.rootView;
            case 6:
                return (ShoppingPaperSliderView)this.rootView;
            case 7:
                return (FrameLayout)this.rootView;
            case 8:
                return (FrameLayout)this.rootView;
            case 9:
                return (FrameLayout)this.rootView;
            case 10:
                return (FrameLayout)this.rootView;
            case 11:
                return (TileSmallView)this.rootView;
            case 12:
                return (FrameLayout)this.rootView;
            case 13:
                return (ExecutorsPhotoGalleryItemView)this.rootView;
            case 14:
                return (ConstraintLayout)this.rootView;
            case 15:
                return (FrameLayout)this.rootView;
            case 16:
                return (AdView)this.rootView;
            case 17:
                return (ConstraintLayout)this.rootView;
            case 18:
                return (ConstraintLayout)this.rootView;
            case 19:
                // Only case 19 returns secondaryRoot. The two-argument constructor puts a
                // ConstraintLayout there and a FrameLayout in rootView, so getRoot yields the
                // ConstraintLayout.
                return (ConstraintLayout)this.secondaryRoot;
            case 20:
                return (ConstraintLayout)this.rootView;
            case 21:
                return (FrameLayout)this.rootView;
            case 22:
                return (FrameLayout)this.rootView;
            case 23:
                return (FrameLayout)this.rootView;
            case 24:
                return (ConstraintLayout)this.rootView;
            case 25:
                return (ConstraintLayout)this.rootView;
            case 26:
                return (ConstraintLayout)this.rootView;
            default:
                // Handles every variant below 0 or above 26 by casting to TextView. An unknown
                // number paired with a layout root therefore ends in ClassCastException.
                return (TextView)this.rootView;
        }
    }

    /**
     * Fixed variant 19. The argument order is content first and root second, the reverse of the
     * three-argument constructor.
     */
    public ShoppingTileBinding(final ConstraintLayout contentView, final FrameLayout rootView) {
        this.variant = 19;
        this.secondaryRoot = contentView;
        this.rootView = rootView;
    }
}
