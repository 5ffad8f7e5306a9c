/*
 * Resolves the first filteredRecipePages page with PagingParams(true, emptyList<String>()) and a null key,
 * then fetches full articles for that page through fetchItemsAlt.
 */
package pl.obsalix.backend.inmemory

import app.recipe.paging.PagingParams
import pl.obsalix.backend.api.ApiResponse
import app.recipes.LatestRecipePreviewsList
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase

/**
 * Получает страницу из [backend.database.searchPagesByQuery] и загружает по ней данные
 * через [backend.database.fetchItemsAlt].
 */
class InsertFlaggedRecord(private val backend: InMemoryBackend) {
    suspend fun insert(): Pair<ItemsDatabase, ApiResponse<LatestRecipePreviewsList>> {
        // Страница с параметрами (true, пустой список) и без ключа
        val firstPage = ItemsDatabase(
            InMemoryDatabase.resolvePage(backend.database.filteredRecipePages,
                PagingParams(true, emptyList<String>()),
                null
            )
        )

        // Данные по записям страницы
        val firstRecord = backend.database.loadLatest(firstPage)

        // The page is returned together with its response so LoadSecondRecords can store both as
        // one pending value.
        return Pair(firstPage, firstRecord)
    }
}
