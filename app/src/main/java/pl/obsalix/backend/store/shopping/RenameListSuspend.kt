/*
 * Retitles a stored list looked up by id and saves it; a missing list leaves the store unchanged.
 */
package pl.obsalix.backend.store.shopping

class RenameListSuspend(
    private val repository: ShoppingListRepository,
    private val listId: Long,
    private val newTitle: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.getListById(listId)?.let {
            it.title = newTitle
            repository.shoppingListBox.put(it)
        }
    }
}
