/*
 * Builds a pager over the result entry's database, then collects its flow as mapped to result items
 * with the entry's params (MappedPagingFlow), passing every emission to the loading state.
 */
package pl.obsalix.smaker.search.result

import androidx.paging.Pager
import androidx.paging.PagingConfig as n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.search.MappedPagingFlow

class SearchResultCollector(
    private val view: SearchResultView,
    private val rd: ResultEntry,
    private val thisApply: LoadingState) {

    suspend fun collect(scope: CoroutineScope) {
        val pagingConfig = n3_2(62)
        val pager = Pager(pagingConfig, null) { SmakerService.createPagingSource(rd.second) }
        val flow = pager.flow
        val collector = PagingDataCollector(thisApply = thisApply)
        // collectLatest cancels work on an older emission when a newer one arrives, and suspends
        // until the scope is cancelled.
        kotlinx.coroutines.flow.flow { flow.collect(MappedPagingFlow(this, rd.params)) }.collectLatest { collector.collect(it) }
    }
}
