/*
 * View holder built from an AdItemBinding, using its adView as the item view and keeping both the
 * binding and the owning adapter.
 */
package pl.obsalix.smaker.latest;

import app.binding.AdItemBinding;

public final class LatestRecipesViewHolder extends LatestViewHolderBase {
    public LatestRecipesViewHolder(LatestRecipesAdapter owner, AdItemBinding binding) {
        super(binding.adView);
        this.owner = owner;
        this.binding = binding;
    }

    public final LatestRecipesAdapter owner;
    public final AdItemBinding binding;
}
