/*
 * Handles each PagingData emission by rebinding the edit live-data observer to the fragment's view
 * lifecycle and then submitting the data to the fragment's adapter. When removals are pending, the
 * data is first filtered through ContentItemFilter.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.paging.PagingData
import androidx.paging.filter

class PagingCollector(
        private val viewState: ViewState,
        private val fragment: CookBookEditFragment,
        private val dependencies: CookBookEditDependencies,
) {
    suspend fun collect(pagingData: PagingData<ListItem>) {
        // Removing earlier observers for this owner first stops repeated emissions from stacking
        // duplicate EditCallbackDispatcher observers on the same live data.
        dependencies.database.loadState.removeObservers(fragment.viewLifecycleOwner)
        dependencies.database.loadState.observe(fragment.viewLifecycleOwner) { EditCallbackDispatcher(0, fragment, viewState).invoke(it) }
        if (viewState.itemsToRemove.isEmpty()) {
            fragment.adapter.submitData(pagingData)
        } else {
            // Hide items already marked for removal
            fragment.adapter.submitData(pagingData.filter(ContentItemFilter(viewState)::invoke))
        }
    }
}
