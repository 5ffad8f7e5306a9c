/*
 * Applies downloaded lists to the local store only while sync is switched on. When sync is off, it
 * returns a response that holds an empty object and no cause, and nothing is touched.
 */
package pl.obsalix.backend.store.shopping

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.shopping.AShoppingList
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItem

class ImportShoppingListsSuspend(
    private val shoppingSync: ShoppingSyncManager,
    private val apiData: ApiResponse<out Any>,
) : suspend () -> ApiResponse<out Any> {
    override suspend fun invoke(): ApiResponse<out Any> {
        return if (!ShoppingBoxPreferences.isSyncTurnedOn) {
            ApiResponse(EmptyReleasable(), null)
        } else {
            // The initialized flag is set before syncing, so it stays set even if syncItemsByList
            // throws.
            ShoppingBoxPreferences.isInitializedPref = true
            // apiData.obj must hold a map from each list to its items; a null obj throws.
            return shoppingSync.syncItemsByList(apiData.obj!! as Map<AShoppingList, List<AShoppingListItem>>)
        }
    }
}
