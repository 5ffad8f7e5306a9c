/*
 * Fetches all RecipeFilter types concurrently and derives from them the filter maps and category
 * lists stored on the backend. Callers are serialised on backend.job, and nothing is refetched
 * while every stored response succeeded.
 */
package pl.obsalix.backend.inmemory

import pl.obsalix.backend.pojo.ArticleCategory
import pl.obsalix.backend.pojo.RecipeCategory

import app.recipe.filter.RecipeFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pl.obsalix.backend.api.ApiException
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.api.pojo.filter.AFilter

/**
 * Загружает фильтры всех типов под мьютексом и раскладывает результат по полям [InMemoryBackend]:
 * все фильтры, фильтры без ARTICLE_CATEGORY, категории статей и категории рецептов.
 */
class FiltersLoader(private val backend: InMemoryBackend) {

    /**
     * A caller waiting on the lock runs loadFilters only after the holder unlocks, so it finds
     * fully successful filters and skips the fetch.
     */
    suspend fun CoroutineScope.load() {
        // Захватываем мьютекс
        backend.job.lock()
        // Запускаем загрузку фильтров
        try {
            loadFilters()
        } finally {
            // Всегда освобождаем мьютекс, даже если упала ошибка
            backend.job.unlock()
        }
    }

    private suspend fun CoroutineScope.loadFilters() {
        // Если фильтры уже загружены успешно → выходим
        val prefetched = backend.filters
        // Refetch when nothing is stored or any type failed: with CATEGORY ok and ARTICLE_CATEGORY
        // failed, indexOfFirst finds a match other than -1, so every type is fetched again.
        if (prefetched == null || prefetched.values.toList().indexOfFirst { !it.isSuccess } != -1) {
            // Запускаем параллельную загрузку
            val source = RecipeFilter.entries.associateWith { type: RecipeFilter ->
                async { TypedFilterFetcher(backend, type).fetch() }
            }

            // The requests already run in parallel in the receiver scope; awaiting in entry order
            // only collects them.
            val fetched = source.map { (k, v) -> k to v.await() }.toMap()

            // Сохраняем загруженные фильтры
            backend.filters = fetched
            // Все фильтры, кроме ARTICLE_CATEGORY
            val categoryFilter = backend.filters!!.toMutableMap()
            // toMutableMap copies, so removing ARTICLE_CATEGORY here leaves backend.filters
            // complete.
            categoryFilter.remove(RecipeFilter.ARTICLE_CATEGORY)
            backend.recipeFilters = categoryFilter

            if (ApiResponses.allSucceeded(backend.filters!!.values.toList())) {
                val recipesFilterResponse = backend.filters!![RecipeFilter.CATEGORY]

                val cat1 = backend.filters!![RecipeFilter.ARTICLE_CATEGORY]
                // Items lacking a non-blank code or title are dropped: items ("a","A") and
                // ("","B") yield only category "a", which keeps the !! below non-null.
                backend.articlesCategories =
                    InMemoryBackend.mapResult(backend, "Article", cat1) { filter ->
                        (filter as AFilter).options!!
                            .filter { item -> !item.uid.isNullOrBlank() && !item.name.isNullOrBlank() }
                            .map { item -> ArticleCategory(item.id, item.name!!, item.uid!!) }
                    }

                backend.recipesCategories =
                    InMemoryBackend.mapResult(backend, "Recipe", recipesFilterResponse) { filter ->
                        (filter as AFilter).options!!
                            .filter { item -> !item.uid.isNullOrBlank() && !item.name.isNullOrBlank() }
                            .map { item -> RecipeCategory(item.id, item.name!!, item.uid!!, item.imageId) }
                    }

                // If either category mapping failed, the filters shrink to one failing CATEGORY
                // entry, so the next load sees a failure and refetches every type.
                if (!backend.articlesCategories!!.isSuccess || !backend.recipesCategories!!.isSuccess) {
                    backend.filters = mapOf(
                        RecipeFilter.CATEGORY to ApiResponse(null, ApiException("Required filters is null"))
                    )
                    backend.recipeFilters = backend.filters!!
                }
            } else {

                // Both category responses take the cause of the response that firstFailure selects
                // among all types.
                backend.articlesCategories = ApiResponse(
                    null,
                    ApiResponses.firstFailure(backend.filters!!.values.toList())?.cause!!
                )
                backend.recipesCategories = ApiResponse(
                    null,
                    ApiResponses.firstFailure(backend.filters!!.values.toList())?.cause!!
                )
            }
        }
    }
}
