/*
 * Removes a list and its items by list id, and an unknown id does nothing.
 */
package pl.obsalix.backend.store.shopping

class DeleteListLambda(private val id: Long, private val repository: ShoppingListRepository) {

    suspend operator fun invoke() {
        repository.getListById(id)?.let {
            // remove the list's items first, then the list itself
            repository.shoppingListItemBox.remove(it.items)
            repository.shoppingListBox.remove(it.id)
        }
    }
}
