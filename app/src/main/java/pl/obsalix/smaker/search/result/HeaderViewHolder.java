package pl.obsalix.smaker.search.result;

import app.binding.ItemViewHolderBinding;

/**
 * Holds a search result header row. The binding's root view must be a SearchResultHeaderView; any
 * other root makes the constructor throw ClassCastException.
 */
public final class HeaderViewHolder extends SearchResultViewHolder {
	public final ItemViewHolderBinding binding;
	public final SearchResultAdapter callbacks;

	public HeaderViewHolder(SearchResultAdapter searchResultAdapter, ItemViewHolderBinding itemViewHolderBinding) {
		super((SearchResultHeaderView) itemViewHolderBinding.rootView);
		this.callbacks = searchResultAdapter;
		this.binding = itemViewHolderBinding;
	}
}
