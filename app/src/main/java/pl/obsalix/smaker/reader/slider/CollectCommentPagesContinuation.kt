/*
 * Builds a paged flow over the holder's database and collects it until the calling coroutine is
 * cancelled.
 */
package pl.obsalix.smaker.reader.slider

import androidx.paging.Pager
import androidx.paging.PagingConfig as n3_2
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview

class CollectCommentPagesContinuation(private val fragment: ContentsSliderFragment,
                                      private val holder: DatabaseHolder) {
    suspend operator fun invoke() {
        val config = n3_2(62)
        // Paged flow over the loaded database; every emission goes to the slider adapter
        val flow = Pager(config, null) { SmakerService.createPagingSource(holder.database) }.flow
        // collectLatest does not return until the flow completes or the caller is cancelled, so
        // nothing placed after it runs earlier.
        kotlinx.coroutines.flow.flow { (flow as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<ContentPreview>>).collect(PagingDataTransformingCollector(this)) }.collectLatest { CollectPagingDataContinuation(fragment)(it) }
    }
}
