/*
 * Row holder for ingredient items that keeps its binding and, once at construction, hands the
 * adapter's source to the ingredient view as its listeners.
 */
package pl.obsalix.smaker.shopping.edit;

import kotlin.jvm.functions.Function2;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.profile.MultiSectionAdapter;
import pl.obsalix.smaker.views.ShoppingIngredientView;

public final class IngredientViewHolder extends ShoppingViewHolder {
    public final ItemViewHolderBinding binding;

    public IngredientViewHolder(MultiSectionAdapter adapter, ItemViewHolderBinding binding) {
        // The binding root must be a ShoppingIngredientView, or this cast throws.
        super((ShoppingIngredientView) binding.rootView);
        this.binding = binding;
        ((ShoppingIngredientView) binding.rootView).setListeners((Function2) adapter.getCallback());
    }
}
