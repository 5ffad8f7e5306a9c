/*
 * Saves the response's list into the list box, and a null object makes invoke throw.
 */
package pl.obsalix.backend.store.shopping

import pl.obsalix.backend.api.ApiResponse

class StoreListLambda(private val resource: ApiResponse<DShoppingList>, private val repository: ShoppingListRepository) {

    suspend operator fun invoke() {
        repository.shoppingListBox.put(resource.obj!!)
    }
}
