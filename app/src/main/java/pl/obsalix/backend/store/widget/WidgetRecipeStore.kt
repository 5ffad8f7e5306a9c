/*
 * Keeps the stored widget recipe in step with the backend: refresh asks for the widget recipe
 * (GET widget/recipe), maps the preview to a DWidgetRecipe stamped with the fetch time and, only
 * on success, swaps the stored row.
 */
package pl.obsalix.backend.store.widget

import io.objectbox.BoxStore
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.utils.BackendUtils.mapResult
import pl.obsalix.backend.utils.BackendUtils.runInTxIO

class WidgetRecipeStore(
    val boxStore: BoxStore,
    val api: BackendApi
) {
    val recipes = boxStore.boxFor(DWidgetRecipe::class.java)

    // On success the stored recipes are replaced by the fetched ones.
    suspend fun refresh(): ApiResponse<DWidgetRecipe> = api
        .executeRequest { api.service.getWidgetRecipe(api.buildHeaders(it)) }
        .mapResult {
            DWidgetRecipe(0, it.id, it.title, it.categoryName, it.imageId, System.currentTimeMillis())
        }
        .apply {
            if (isSuccess) {
                // Removal and insert run together in runInTxIO; a failed response skips this
                // block, so the old rows stay.
                boxStore.runInTxIO {
                    recipes.removeAll()
                    // Throws if a successful response carries a null obj.
                    recipes.put(obj!!)
                }
            }
        }
}
