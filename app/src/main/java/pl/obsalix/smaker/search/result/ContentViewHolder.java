package pl.obsalix.smaker.search.result;

import app.binding.AdItemBinding;

/**
 * Holds an ad result row. Its item view is the binding's adView, not its root view, and it keeps
 * the adapter as callbacks.
 */
public final class ContentViewHolder extends SearchResultViewHolder {
	public final AdItemBinding binding;
	public final SearchResultAdapter callbacks;

	public ContentViewHolder(SearchResultAdapter searchResultAdapter, AdItemBinding adItemBinding) {
		super(adItemBinding.adView);
		this.callbacks = searchResultAdapter;
		this.binding = adItemBinding;
	}
}
