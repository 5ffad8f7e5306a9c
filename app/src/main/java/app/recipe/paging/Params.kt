/*
 * Holds the filters and photo-only flag that RecipePagingSource sends with every page request.
 */
package app.recipe.paging

data class Params(val onlyWithPhoto: Boolean, val filters: List<Any>)
