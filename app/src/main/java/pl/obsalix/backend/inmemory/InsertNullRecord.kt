/*
 * Resolves the first articlePages page with InspirationParams(null) and a null key, then
 * fetches full recipes for that page through fetchItems.
 */
package pl.obsalix.backend.inmemory

import inspiration.InspirationParams
import pl.obsalix.backend.api.ApiResponse
import app.articles.previews.ArticlePreviewsList
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase

/**
 * Получает страницу из [backend.database.inspirationPages] и загружает по ней данные
 * через [backend.database.fetchItems].
 */
class InsertNullRecord(private val backend: InMemoryBackend) {
    suspend fun insert(): Pair<ItemsDatabase, ApiResponse<ArticlePreviewsList>> {
        // Страница с пустыми параметрами и без ключа
        val firstPage = ItemsDatabase(
            InMemoryDatabase.resolvePage(backend.database.articlePages, InspirationParams(null), null)
        )

        // Данные по записям страницы
        val firstRecipes = backend.database.loadArticles(firstPage)

        // The page is returned together with its recipes so LoadThirdRecords stores both as one
        // value.
        return Pair(firstPage, firstRecipes)
    }
}
