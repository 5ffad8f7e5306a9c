/*
 * Renames a stored item found by list id and item id and saves it. Nothing happens when no match
 * exists, and the parent list is not resaved.
 */
package pl.obsalix.backend.store.shopping

import shopping.list.ShoppingListItem

class RenameItemSuspend(
    private val repository: ShoppingListRepository,
    private val listId: Long,
    private val listItem: ShoppingListItem,
    private val newName: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.findListItem(listId, listItem.id)?.let {
            it.name = newName
            repository.shoppingListItemBox.put(it)
        }
    }
}
