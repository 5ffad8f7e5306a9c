/*
 * Reduces a search action into the next ViewState: the home loads (loading, categories and world
 * cuisine options, error) show the home content and drop any search, and a search result shows
 * the result for its parameters instead of the home content.
 */
package pl.obsalix.smaker.search

import app.home.HomeData
import app.home.ListItem
import app.home.SearchFilterType
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption

fun reduce(state: ViewState, action: Action): ViewState = when (action) {
    is HomeLoading -> ViewState(home = HomeData())
    is HomeLoadedSuccessful -> ViewState(
        home = HomeData(
            categories = action.recipesCategories.map {
                val option = it as FilterFirstLevelOption
                ListItem(option.id, SearchFilterType.RecipeCategoryFilter, option)
            },
            filterOptions = action.worldCuisine.map { it as FilterFirstLevelOption }
        )
    )
    is HomeLoadedError -> ViewState(home = HomeData(error = action.cause))
    is ResultLoadedSuccessful -> ViewState(searchParameters = action.sp, result = action.result)
    else -> state
}
