/*
 * Builds a pager over a DispatchFunction of the view state, then passes its flow and the state's
 * ad config to i5_2, and sends each resulting paging snapshot to the adapter.
 */
package pl.obsalix.smaker.latest

import androidx.paging.h2_2
import androidx.paging.i5_2
import androidx.paging.m3_2
import androidx.paging.n3_2
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.smaker.articles.DispatchFunction

class CollectPagingLambda(private val fragment: LatestRecipesListFragment, private val viewState: LatestViewState, private val thisApply: LatestRecipesAdapter) {
    suspend operator fun invoke() {
        val config = n3_2(62)
        val pager = h2_2(m3_2(DispatchFunction(viewState, 12), null), config)
        // collectLatest cancels an adapter submission that is still running when a newer paging
        // snapshot arrives.
        i5_2(pager.e, viewState.config, 6)
            .collectLatest(PagingDataCollector(thisApply))
    }
}
