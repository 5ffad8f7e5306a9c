/*
 * Ad row view holder for the cookbook content list; the binding's root view is cast to AdView, so
 * any other root type throws.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.binding.ShoppingTileBinding;

import pl.obsalix.smaker.ad.AdView;

public final class CookBookAdViewHolder extends CookBookContentViewHolder {
	public final CookBookContentAdapter owner;
	public final ShoppingTileBinding item;

	public CookBookAdViewHolder(final CookBookContentAdapter owner, final ShoppingTileBinding item) {
		super((AdView) item.rootView);
		this.owner = owner;
		this.item = item;
	}
}
