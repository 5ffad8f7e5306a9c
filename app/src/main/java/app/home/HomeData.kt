/*
 * Search home content: the recipe category tiles, the world cuisine filter options shown as tags,
 * and the load error. A null list means it is still loading.
 */
package app.home

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption

data class HomeData(
    val categories: List<ListItem>? = null,
    val filterOptions: List<FilterFirstLevelOption>? = null,
    val error: Throwable? = null
)
