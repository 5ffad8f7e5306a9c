/*
 * Builds a pager from config n3_2(62) and a DispatchFunction source factory over the result entry,
 * then collects its flow as transformed with the entry's params, passing every emission to the
 * loading state.
 */
package pl.obsalix.smaker.search.result

import androidx.paging.h2_2
import androidx.paging.i5_2
import androidx.paging.m3_2
import androidx.paging.n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.smaker.articles.DispatchFunction

class SearchResultCollector(
    private val view: SearchResultView,
    private val rd: ResultEntry,
    private val thisApply: LoadingState) {

    suspend fun collect(scope: CoroutineScope) {
        val pagingConfig = n3_2(62)
        val sourceFactory = DispatchFunction(rd, 29)
        val pager = h2_2(m3_2(sourceFactory, null), pagingConfig)
        val flow = pager.e
        val collector = PagingDataCollector(thisApply = thisApply)
        // collectLatest cancels work on an older emission when a newer one arrives, and suspends
        // until the scope is cancelled.
        i5_2(flow, rd.params, 8).collectLatest { collector.collect(it) }
    }
}
