/*
 * Resolves the first searchPagesAlt page with Unit parameters and a null key, then fetches titled
 * article previews for it.
 */
package pl.obsalix.backend.inmemory

import pl.obsalix.backend.api.ApiResponse
import recipes.RecipePreviewsList
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase

/**
 * Получает страницу из [backend.database.searchPagesAlt] и загружает по ней данные
 * через [backend.database.fetchTitledPreviews].
 */
class InsertDefaultRecord(private val backend: InMemoryBackend) {
    suspend fun insert(): Pair<ItemsDatabase, ApiResponse<RecipePreviewsList>> {
        // Страница без параметров и без ключа
        val firstPage = ItemsDatabase(
            InMemoryDatabase.resolvePage(backend.database.searchPagesAlt, Unit, null)
        )

        // Данные по записям страницы
        val data = backend.database.loadOccasional(firstPage)

        // The page is returned together with its response so LoadRecordsFromDb stores both as one
        // value.
        return Pair(firstPage, data)
    }
}
