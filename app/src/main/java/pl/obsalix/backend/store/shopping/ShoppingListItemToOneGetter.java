/*
 * Returns the shoppingList ToOne of a DShoppingListItem for relation metadata. kind is 0 when
 * built by the item info and 1 when built by the list info, and both branches return the same
 * field.
 */
package pl.obsalix.backend.store.shopping;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

public final class ShoppingListItemToOneGetter implements ToOneGetter {
	public final int kind;

	public ShoppingListItemToOneGetter(int kind) {
		this.kind = kind;
	}

	@Override
	public final ToOne getToOne(Object entity) {
		switch (kind) {
			case 0:
				return ((DShoppingListItem) entity).shoppingList;
			default:
				return ((DShoppingListItem) entity).shoppingList;
		}
	}
}
