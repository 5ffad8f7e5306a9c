/*
 * RecyclerView holder whose item view is the LifecycleFrameLayout itself. The same object is kept
 * as binding.
 */
package pl.obsalix.smaker.recipe.ingredients;

import androidx.recyclerview.widget.RecyclerView;

import app.content2.LifecycleFrameLayout;

public final class IngredientViewHolder extends RecyclerView.ViewHolder {
    public final LifecycleFrameLayout binding;

    public IngredientViewHolder(final LifecycleFrameLayout binding) {
        super(binding);
        this.binding = binding;
    }
}
