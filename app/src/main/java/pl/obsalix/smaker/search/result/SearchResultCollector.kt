/*
 * Builds a pager over the result entry's database, then collects its flow as mapped to result items
 * with the entry's config (MappedPagingFlow), passing every emission to the adapter.
 */
package pl.obsalix.smaker.search.result

import androidx.paging.Pager
import androidx.paging.PagingSource
import androidx.paging.PagingConfig as n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.search.MappedPagingFlow

class SearchResultCollector(
    private val view: SearchResultView,
    private val rd: ResultEntry,
    private val thisApply: SearchResultAdapter) {

    suspend fun collect(scope: CoroutineScope) {
        val pagingConfig = n3_2(62)
        // The search database pages content previews.
        @Suppress("UNCHECKED_CAST")
        val pager = Pager(pagingConfig, null) { SmakerService.createPagingSource(rd.listing) as PagingSource<Int, ContentPreview> }
        val flow = pager.flow
        // collectLatest cancels work on an older emission when a newer one arrives, and suspends
        // until the scope is cancelled.
        kotlinx.coroutines.flow.flow { flow.collect(MappedPagingFlow(this, rd.config)) }.collectLatest { thisApply.submitData(it) }
    }
}
