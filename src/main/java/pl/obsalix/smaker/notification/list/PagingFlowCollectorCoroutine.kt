/*
 * Builds a paging flow from a config and a source, then feeds each value it emits to a
 * PagingDataCollector that holds the view model.
 */
package pl.obsalix.smaker.notification.list

import androidx.paging.h2_2
import androidx.paging.m3_2
import androidx.paging.n3_2
import kotlinx.coroutines.flow.c1_2
import kotlinx.coroutines.flow.collectLatest

internal class PagingFlowCollectorCoroutine(private val viewModel: NotificationListViewModel) {

    suspend fun run() {
        // collectLatest cancels work on an older value as soon as a newer one arrives, so only the
        // newest paging data is fully handled.
        n3_2(62).let { pagingConfig ->
            h2_2(m3_2(androidx.paging.b_2(23), null), pagingConfig)
        }.e
            .let { c1_2(it, 2) }
            .collectLatest(PagingDataCollector(viewModel))
    }
}
