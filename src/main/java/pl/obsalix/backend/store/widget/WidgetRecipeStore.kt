/*
 * Keeps the stored widget recipes in step with the backend: refresh sends the widget-recipes
 * request, maps the response with the DWidgetRecipes mapping and, only on success, swaps the
 * stored rows.
 */
package pl.obsalix.backend.store.widget

import io.objectbox.BoxStore
import pl.obsalix.backend.MappingFunction
import pl.obsalix.backend.api.ApiRequestSwitch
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
    suspend fun refresh(): ApiResponse = ApiRequestSwitch.WidgetRecipes
        .let { api.executeRequest(it) }
        .mapResult(MappingFunction.DWidgetRecipes)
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
