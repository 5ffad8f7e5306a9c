/*
 * Asks the API for the items of one server list, which yields them as an ApiResponse.
 */
package pl.obsalix.backend.store.shopping

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.shopping.AShoppingList

class FetchItemsForListSuspend(
    private val repository: ShoppingListRepository,
    private val list: AShoppingList,
) : suspend (CoroutineScope) -> ApiResponse<*> {
    /**
     * The scope argument is not used; execute runs with the arguments exactly as written.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.api.executeRequest(
        true,
        null,
        { repository.api.service.getShoppingListItems(repository.api.buildHeaders(it), list.id) }
    )
}
