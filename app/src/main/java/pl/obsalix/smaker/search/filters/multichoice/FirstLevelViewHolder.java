/*
 * Holds a first-level filter row together with its binding and the adapter that owns it. The
 * binding's root view must be a ViewFilterItemFirstLevel; any other root makes the constructor
 * throw ClassCastException.
 */
package pl.obsalix.smaker.search.filters.multichoice;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.search.filters.list.FilterListAdapter;

public final class FirstLevelViewHolder extends MultiChoiceViewHolder {
	public final ItemViewHolderBinding binding;
	public final FilterListAdapter list;

	public FirstLevelViewHolder(FilterListAdapter filterListAdapter, ItemViewHolderBinding itemViewHolderBinding) {
		super((ViewFilterItemFirstLevel) itemViewHolderBinding.rootView);
		this.list = filterListAdapter;
		this.binding = itemViewHolderBinding;
	}
}
