/*
 * Fetches filters of one RecipeFilter type through the backend API's execute wrapper, so failures
 * come back as an ApiResponse; FiltersLoader runs one fetcher per type concurrently.
 */
package pl.obsalix.backend.inmemory

import app.recipe.filter.RecipeFilter
import pl.obsalix.backend.api.ApiResponse

/**
 * Загружает фильтры конкретного типа
 *
 * @property type тип загружаемого фильтра
 */
class TypedFilterFetcher(
    private val backend: InMemoryBackend,
    private val type: RecipeFilter,
) {

    suspend fun fetch(): ApiResponse<*> {
        // Запрашиваем фильтр через API
        val api = backend.api
        return api.executeRequest { api.primaryApi.getFilter(api.buildHeaders(it), type.apiName) }
    }
}
