/*
 * Key of the in-memory filtered recipe pages: the photo-only switch and the chosen filters.
 */
package recipes

data class RecipesFilterKey(
    val onlyWithPhoto: Boolean,
    val filters: List<*>
)
