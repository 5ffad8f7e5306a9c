/*
 * Submits empty PagingData, which clears the items the list adapter shows.
 */
package pl.obsalix.smaker.home.category

import androidx.paging.PagingData

internal suspend fun CategoryRecipesListView.loadPagingData() {
    adapter.submitData(PagingData.empty())
}
