/*
 * Row holder for an ad, rooted at the binding's adView. It keeps both the binding and the owning
 * adapter.
 */
package pl.obsalix.smaker.occasional;

import app.binding.AdItemBinding;

public final class OccasionalAdViewHolder extends OccasionalBaseViewHolder {

    public final OccasionalContentAdapter adapter;
    public final AdItemBinding binding;

    public OccasionalAdViewHolder(OccasionalContentAdapter adapter, AdItemBinding binding) {
        super(binding.adView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
