/*
 * Deletes an item only when both the item and its list are found: the item is detached from the
 * list's items, the list is saved, and then the item is removed from the item box.
 */
package pl.obsalix.backend.store.shopping

class DeleteItemLambda(private val shoppingListId: Long, private val itemId: Long, private val repository: ShoppingListRepository) {

    suspend operator fun invoke() {
        repository.findListItem(shoppingListId, itemId)?.let { item ->
            repository.getListById(shoppingListId)?.let { list ->
                list.items.removeById(item.id)
                repository.shoppingListBox.put(list)
                repository.shoppingListItemBox.remove(item)
            }
        }
    }
}
