/*
 * Turns a lists response into a map from each list to its items. All item fetches run concurrently
 * in the given scope. If every fetch succeeded, the map is returned; otherwise a response is built
 * from the first failure.
 */
package pl.obsalix.backend.store.shopping

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemsResponse
import pl.obsalix.backend.api.pojo.shopping.AShoppingListsResponse

class MergeShoppingListsSuspend(
    private val lr: ApiResponse<out Any>,
    private val repository: ShoppingListRepository,
) : suspend (CoroutineScope) -> ApiResponse<out Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<out Any> {
        // Every fetch starts before any is awaited, and awaitAll keeps input order, so
        // results[index] belongs to the list at the same index.
        val results = (lr.obj!! as AShoppingListsResponse).items
            .map { list -> scope.async { FetchItemsForListSuspend(repository, list).invoke(this) } }
            .awaitAll()

        return if (ApiResponses.allSucceeded(results)) {
            ApiResponses.success(
                (lr.obj as AShoppingListsResponse).items.mapIndexed { index, list ->
                    Pair(list, (results[index].obj!! as AShoppingListItemsResponse).items)
                }.toMap()
            )
        } else {
            // Some fetch failed to reach this branch, so firstFailure is assumed non-null; the !!
            // throws otherwise.
            val failure = ApiResponses.firstFailure(results)!!
            // The object becomes an empty list only when the picked failure reports success and
            // has a non-null obj; otherwise it is null. The failure's cause is kept either way.
            ApiResponse(
                failure.takeIf { it.isSuccess }?.let { it.obj!!; emptyList<Any>() },
                failure.cause
            )
        }
    }
}
