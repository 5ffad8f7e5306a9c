/*
 * Asks the API to run an ItemActionCallback keyed by one server list's id, which yields that
 * list's items as an ApiResponse.
 */
package pl.obsalix.backend.store.shopping

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ItemActionCallback
import pl.obsalix.backend.api.pojo.shopping.AShoppingList

class FetchItemsForListSuspend(
    private val repository: ShoppingListRepository,
    private val list: AShoppingList,
) : suspend (CoroutineScope) -> ApiResponse<*> {
    /**
     * The scope argument is not used; execute runs with the arguments exactly as written.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.api.execute(
        true,
        null,
        ItemActionCallback(9, subId = list.id, api = repository.api)
    )
}
