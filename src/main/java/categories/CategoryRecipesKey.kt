/*
 * Key of the in-memory category recipe pages: the category, the photo-only switch and the chosen
 * filters.
 */
package categories

import pl.obsalix.backend.pojo.RecipeCategory

data class CategoryRecipesKey(
    val category: RecipeCategory,
    val onlyWithPhoto: Boolean,
    val filters: List<*>
)
