/*
 * Holds the binding for a recipe row and attaches its listeners once, in the constructor: a click
 * listener on the whole row and a check listener on the row's CheckBox. Because the listeners are
 * set here and not on each bind, the same listener objects stay on the view for as long as this
 * holder is reused.
 */
package pl.obsalix.smaker.planner.shopping;

import android.widget.CheckBox;

import app.binding.ItemViewHolderBinding;
import app.home.SearchAdapter;

import listeners.ClickListener;

import pl.obsalix.smaker.planner.root.CookingPlannerRecipeItemView;
import pl.obsalix.smaker.planner.root.RecipeItemCheckListener;

public final class RecipeViewHolder extends ShoppingViewHolder {

  public final ItemViewHolderBinding binding;

  public RecipeViewHolder(final SearchAdapter adapter, final ItemViewHolderBinding binding) {
    super((CookingPlannerRecipeItemView) binding.rootView);
    final CookingPlannerRecipeItemView itemView = (CookingPlannerRecipeItemView) binding.rootView;
    this.binding = binding;

    // The adapter's source must be the check callback, or this cast throws
    // ClassCastException; the check listener receives it.
    final kotlin.jvm.functions.Function3<android.widget.CompoundButton, Boolean, Long, kotlin.Unit> scope = (kotlin.jvm.functions.Function3<android.widget.CompoundButton, Boolean, Long, kotlin.Unit>) adapter.source;
    itemView.setOnClickListener(new ClickListener(20, itemView, null));
    ((CheckBox) itemView.getBinding().secondLabel).setOnCheckedChangeListener(new RecipeItemCheckListener(itemView, scope));
  }

}
