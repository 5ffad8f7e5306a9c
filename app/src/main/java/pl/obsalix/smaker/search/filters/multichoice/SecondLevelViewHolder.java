/*
 * Holds a second-level filter row together with its binding and the adapter that owns it. The
 * binding's root view must be a ViewFilterItemSecondLevel; any other root makes the constructor
 * throw ClassCastException.
 */
package pl.obsalix.smaker.search.filters.multichoice;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.search.filters.list.FilterListAdapter;

public final class SecondLevelViewHolder extends MultiChoiceViewHolder {
	public final ItemViewHolderBinding binding;
	public final FilterListAdapter list;

	public SecondLevelViewHolder(FilterListAdapter filterListAdapter, ItemViewHolderBinding itemViewHolderBinding) {
		super((ViewFilterItemSecondLevel) itemViewHolderBinding.rootView);
		this.list = filterListAdapter;
		this.binding = itemViewHolderBinding;
	}
}
