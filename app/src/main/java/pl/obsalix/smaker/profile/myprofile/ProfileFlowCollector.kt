/*
 * Passes each PagingData from the flow to the content adapter. collectLatest cancels handling of
 * the older data when new data arrives, and the call suspends until the flow ends or is cancelled.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.paging.PagingData
import app.profile.content.ContentItem
import app.profile.content.ProfileContentAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ProfileFlowCollector(
    private val flow: Flow<PagingData<ContentItem>>,
    private val adapter: ProfileContentAdapter,
) {
    suspend fun collectPagingData() {
        flow.collectLatest { pagingData ->
            adapter.submitData(pagingData)
        }
    }
}
