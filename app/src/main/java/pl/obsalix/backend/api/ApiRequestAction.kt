/*
 * Builds a Retrofit Call from a token, choosing the request by mode: mode 0 fetches main-list
 * items for ContentIdentifier entries, and any other value sends FavoriteEntry URLs for migration.
 */
package pl.obsalix.backend.api

import legacyfavorite.FavoriteEntry
import pl.obsalix.backend.api.pojo.migration.AMigrationData
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.utils.BackendUtils
import retrofit2.Call

class ApiRequestAction<T>(
    private val mode: Int,
    private val items: List<*>,
    private val smakerApi: BackendApi
) : (String?) -> Call<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(token: String?): Call<T> = when (mode) {
        0 -> {
            // In mode 0 every item must be a ContentIdentifier or the cast throws. Each one
            // becomes apiName, an underscore, then value, and duplicates are dropped before the
            // ids are joined with commas.
            val ids = items.map { item ->
                val identifier = item as ContentIdentifier
                identifier.type.apiName + "_" + identifier.id
            }
            smakerApi.primaryApi.getMainListItems(
                smakerApi.buildHeaders(token),
                BackendUtils.joinWithComma(ids.distinct())!!
            )
        }
        else -> {
            // In any other mode every item must be a FavoriteEntry; their URLs are sent in list
            // order, duplicates included.
            val ids = items.map { item -> (item as FavoriteEntry).recipeUrl }
            smakerApi.primaryApi.migrateRecipeIds(
                smakerApi.buildHeaders(token),
                AMigrationData(ids)
            )
        }
    } as Call<T>
}
