/*
 * Builds a Pager with a page size of 62 over ListPagingSourceFactory, caches its flow in
 * dependencies.scope and hands every emission to PagingCollector.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest

class PagingFlowLoader(
        private val viewState: ViewState,
        private val fragment: CookBookEditFragment,
        private val dependencies: CookBookEditDependencies,
) {
    suspend fun load() {
        val pagingFlow = PagingConfig(62).run {
            val source = ListPagingSourceFactory(dependencies)
            Pager(this, pagingSourceFactory = source).run {
                flow
            }
        }
        pagingFlow
                .cachedIn(dependencies.scope)
                .collectLatest(PagingCollector(viewState, fragment, dependencies)::collect)
    }
}
