/*
 * Stores each API shopping list in the box and records its id. When a local list exists, its items
 * are carried over so the put does not drop them.
 */
package pl.obsalix.backend.store.shopping

import pl.obsalix.backend.api.pojo.shopping.AShoppingList
import pl.obsalix.backend.utils.ApiDbPair

internal class AttachShoppingListEntitiesContinuation(
    private val repo: ShoppingListRepository,
    private val addedOrUpdatedIds: MutableSet<Long>
) {
    fun invoke(dbLists: Map<Long, ApiDbPair<*, *>>) {
        dbLists.values.forEach { apiDbPair ->
            (apiDbPair.api as AShoppingList).let { apiSl ->
                addedOrUpdatedIds += apiSl.id
                val box = repo.shoppingListBox
                val list = apiSl.toDomain()
                // The list is attached to the box before its items relation is changed and put.
                box.attach(list)
                // keep the items already stored for this list
                (apiDbPair.db as DShoppingList?)?.let { list.items.addAll(it.items) }
                box.put(list)
            }
        }
    }
}
