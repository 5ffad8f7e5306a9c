/*
 * Builds a Pager with a page size of 62 over the items database, maps its pages to list items
 * through PagingMapCollector, caches the flow in the view's lifecycle scope and hands every
 * emission to PagingCollector.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview

class PagingFlowLoader(
        private val viewState: ViewState,
        private val fragment: CookBookEditFragment,
        private val dependencies: CookBookEditDependencies,
) {
    suspend fun load() {
        val pagingFlow = PagingConfig(62).run {
            @Suppress("UNCHECKED_CAST")
            val source = { SmakerService.createPagingSource(dependencies.database) as PagingSource<Int, ContentPreview> }
            Pager(this, pagingSourceFactory = source).run {
                flow
            }
        }
        flow<PagingData<ListItem>> { pagingFlow.collect(PagingMapCollector(this, dependencies.editor)) }
                .cachedIn(fragment.viewLifecycleOwner.lifecycleScope)
                .collectLatest(PagingCollector(viewState, fragment, dependencies)::collect)
    }
}
