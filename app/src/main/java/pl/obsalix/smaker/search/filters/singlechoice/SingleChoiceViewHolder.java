/*
 * Holds a single-choice filter row together with its binding and the adapter that owns it. The
 * binding's root view must be a ConstraintLayout; any other root makes the constructor throw
 * ClassCastException.
 */
package pl.obsalix.smaker.search.filters.singlechoice;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShoppingTileBinding;
import pl.obsalix.smaker.search.filters.list.FilterListAdapter;

public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
	public final ShoppingTileBinding binding;
	public final FilterListAdapter list;

	public SingleChoiceViewHolder(FilterListAdapter filterListAdapter, ShoppingTileBinding shoppingTileBinding) {
		super((ConstraintLayout) shoppingTileBinding.rootView);
		this.list = filterListAdapter;
		this.binding = shoppingTileBinding;
	}
}
