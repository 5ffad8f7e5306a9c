/*
 * collectLatest cancels the block still running for an older PagingData when a newer one arrives,
 * so submitData always feeds the newest generation to the adapter.
 */
package pl.obsalix.smaker.home.category

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryRecipesListView.collectPagingFlow(
    pagingData: Flow<PagingData<ListItem>>
) {
    pagingData.collectLatest {
        adapter.submitData(it as PagingData<Any>)
    }
}
