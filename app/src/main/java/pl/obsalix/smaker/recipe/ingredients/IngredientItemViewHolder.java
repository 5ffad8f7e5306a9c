/*
 * RecyclerView holder for a ProfileSimpleItemBinding row. It registers the binding's root as the
 * item view and keeps the binding so its child views can be reached.
 */
package pl.obsalix.smaker.recipe.ingredients;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileSimpleItemBinding;

public final class IngredientItemViewHolder extends RecyclerView.ViewHolder {
    public final ProfileSimpleItemBinding binding;

    public IngredientItemViewHolder(final ProfileSimpleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
