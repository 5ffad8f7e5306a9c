/*
 * Holds an initial-select filter row together with its binding and the adapter that owns it. The
 * binding's root view must be an ItemInitialSelectFilterView; any other root makes the constructor
 * throw ClassCastException.
 */
package pl.obsalix.smaker.search.filters.multichoice;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.search.filters.list.FilterListAdapter;

public final class InitialSelectViewHolder extends MultiChoiceViewHolder {
	public final ItemViewHolderBinding binding;
	public final FilterListAdapter list;

	public InitialSelectViewHolder(FilterListAdapter filterListAdapter, ItemViewHolderBinding itemViewHolderBinding) {
		super((ItemInitialSelectFilterView) itemViewHolderBinding.rootView);
		this.list = filterListAdapter;
		this.binding = itemViewHolderBinding;
	}
}
