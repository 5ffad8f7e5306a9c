/*
 * Key of the in-memory filtered recipe pages: the photo-only switch and the chosen filters.
 */
package app.recipe.paging

data class PagingParams(
    val onlyWithPhoto: Boolean,
    val filters: List<*>
)
