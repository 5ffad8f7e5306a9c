/*
 * Picks a single filter of one RecipeFilter type out of a loaded list response. A missing type
 * becomes an error response, and an upstream failure keeps its original cause.
 */
package pl.obsalix.backend.inmemory

import app.recipe.filter.RecipeFilter
import pl.obsalix.backend.api.ApiException
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.filter.Filter

object FilterFinder {

    /**
     * Извлекает конкретный фильтр по типу
     *
     * @param filters все загруженные фильтры
     * @param type тип искомого фильтра
     * @return ApiResponse с фильтром или ошибка если фильтр не найден
     */
    fun findFilter(filters: ApiResponse<List<Filter>>, type: RecipeFilter): ApiResponse<Filter> {
        return if (filters.isSuccess) {
            // Ищем фильтр по типу
            val filter = filters.obj!!.firstOrNull { it.type == type }

            if (filter != null) {
                ApiResponse(filter, null)
            } else {
                ApiResponse(null, ApiException("No filters type $type in response"))
            }
        } else {
            ApiResponse(null, filters.cause!!)
        }
    }
}

/**
 * Extension form of FilterFinder.findFilter for a loaded filter-list response.
 */
@Suppress("UNCHECKED_CAST")
fun ApiResponse<*>.findFilter(type: RecipeFilter): ApiResponse<Filter> =
    FilterFinder.findFilter(this as ApiResponse<List<Filter>>, type)
