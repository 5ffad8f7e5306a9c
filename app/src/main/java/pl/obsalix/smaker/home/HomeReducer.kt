/*
 * Turns the home view model's results into the next ViewState. A successful load shows the new
 * data, and a failed one keeps the old data with the cause. Changed filters of one category mark
 * that category's filters as changed, so the fragment builds a new database for its page. The
 * databases the fragment composed are stored with every filter marked unchanged, as a
 * DatabaseUpdated state that keeps the composed pages.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase

object HomeReducer {
    @Suppress("UNCHECKED_CAST")
    fun reduce(state: ViewState, action: ViewEvent): ViewState = when (action) {
        is LoadedSuccessful -> ViewState(HomeLoadState.Loaded, null, action.data)
        is LoadedError -> ViewState(HomeLoadState.Error, action.cause, state.data)
        is ChangedFilters -> {
            val data = state.data!!
            val filterId = action.selectedFiltersData.categoryId!!
            ViewState(
                HomeLoadState.Loaded,
                null,
                data.copy(
                    data.categories.copy(
                        selectedFilters = data.categories.selectedFilters + (filterId to action.selectedFiltersData),
                        filtersChanged = data.categories.filtersChanged + (filterId to true)
                    )
                )
            )
        }
        is ChangedDatabases -> {
            val data = state.data!!
            ViewState(
                HomeLoadState.DatabaseUpdated,
                null,
                data.copy(
                    data.categories.copy(
                        filtersChanged = data.categories.categories.associate { it.filterId to false },
                        databases = action.databases as Map<RecipeCategory, ItemsDatabase>
                    )
                )
            )
        }
        else -> state
    }
}
