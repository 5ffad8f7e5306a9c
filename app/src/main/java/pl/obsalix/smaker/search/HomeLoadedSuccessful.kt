/*
 * Action carrying the category and world cuisine option lists once both load.
 */
package pl.obsalix.smaker.search


data class HomeLoadedSuccessful(
    val recipesCategories: List<Any>,
    val worldCuisine: List<Any>
): Action()
