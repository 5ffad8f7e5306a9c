/*
 * An empty ToManyAccessor, passed as the items target when DShoppingListEntityInfo builds
 * itemsRelation.
 */
package pl.obsalix.backend.store.shopping;

import accessor.ToManyAccessor;

public final class ShoppingListItemsTarget implements ToManyAccessor {
}
