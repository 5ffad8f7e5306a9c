/*
 * Builds a paging flow from a config and a source, adds the date headers (DateSeparatorFlow), then
 * feeds each value it emits to a PagingDataCollector that holds the view model.
 */
package pl.obsalix.smaker.notification.list

import androidx.paging.Pager
import androidx.paging.PagingConfig as n3_2
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import notification.Notification2

internal class PagingFlowCollectorCoroutine(private val viewModel: NotificationListViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels work on an older value as soon as a newer one arrives, so only the
        // newest paging data is fully handled.
        n3_2(62).let { pagingConfig ->
            Pager(pagingConfig, null) { androidx.paging.b_2(23)() as PagingSource<Int, Notification2> }
        }.flow
            .let { flow { it.collect(DateSeparatorFlow(this)) } }
            .collectLatest { PagingDataCollector(viewModel).collect(it) }
    }
}
