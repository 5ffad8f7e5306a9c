/*
 * Empties the local store, removing all shopping list items first and then all lists.
 */
package pl.obsalix.backend.store.shopping

class ClearCachesLambda(private val repository: ShoppingListRepository) : suspend () -> Unit {

    override suspend fun invoke() {
        repository.shoppingListItemBox.removeAll()
        repository.shoppingListBox.removeAll()
    }
}
