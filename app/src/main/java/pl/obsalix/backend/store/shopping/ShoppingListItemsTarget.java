/*
 * Returns the items ToMany of a DShoppingList, passed as the items target when
 * DShoppingListEntityInfo builds itemsRelation.
 */
package pl.obsalix.backend.store.shopping;

import io.objectbox.internal.ToManyGetter;

import java.util.List;

public final class ShoppingListItemsTarget implements ToManyGetter {
	@Override
	public final List getToMany(Object entity) {
		return ((DShoppingList) entity).items;
	}
}
