/*
 * Key of the in-memory category recipe pages: the category, the photo-only switch and the chosen
 * filters.
 */
package recipesearch

import pl.obsalix.backend.pojo.RecipeCategory

data class RecipeSearchParams(
    val category: RecipeCategory,
    val onlyWithPhoto: Boolean,
    val filters: List<*>
)
