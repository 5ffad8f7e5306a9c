/*
 * Binds one category page, an ArticlesListView, to a paged article feed. bind always swaps out the
 * list's load-state listener. Only when the parameters differ from those already shown does it
 * cancel the previous collection job. It then either starts a new paging flow into the list's
 * adapter or, when given null, submits an empty page. The owning adapter's lifecycleOwner supplies
 * both the coroutine scope and the lifecycle handed to the paging adapter.
 */
package pl.obsalix.smaker.articles

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemViewHolderBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.article.ArticlePreview

class ArticlesViewHolder(
    val adapter: ArticlesCategoriesAdapter,
    val binding: ItemViewHolderBinding
) : RecyclerView.ViewHolder(binding.rootView as ArticlesListView) {
    var itemId: Long? = null

    fun bind(articlesListParams: ArticlesListParams?) {
        val listView = binding.rootView as ArticlesListView
        with(listView) {
            with(this@ArticlesViewHolder.adapter.lifecycleOwner) {
                val listener = this@ArticlesViewHolder.adapter.listeners
                val pagingAdapter = adapter
                val viewBinding = binding
                // Leftover snackbar or error UI is cleared on every bind, even when the params are
                // unchanged.
                viewBinding.snackbarContainer.hide()
                viewBinding.errorView.reset()
                listHelper?.let { pagingAdapter.removeLoadStateListener(it) }
                // Equal params keep the running job and the adapter's contents as they are.
                if (categoryData != articlesListParams) {
                    if (articlesListParams != null) {
                        val config = articlesListParams.config
                        pagingAdapter.config = config
                        pagingAdapter.listeners = listener
                        pagingAdapter.lifecycle = lifecycle
                        listHelper = ContentCallback(listView)
                        val pagerFlow = androidx.paging.Pager(androidx.paging.PagingConfig(62), null) { SmakerService.createPagingSource(articlesListParams.db) as PagingSource<Int, ArticlePreview> }.flow
                        val flow = kotlinx.coroutines.flow.flow { pagerFlow.collect(ArticlesPagingCollector(this, config)) }
                        // Cancelling first stops the old flow from submitting pages into the
                        // reused paging adapter.
                        job?.cancel()
                        pagingAdapter.addLoadStateListener(listHelper!!)
                        job = lifecycleScope.launch { flow.collectLatest { pagingAdapter.submitData(it as PagingData<Any>) } }
                        pl.obsalix.smaker.utils.scrollToAnchor(
                            viewBinding.recyclerView,
                            articlesListParams.db,
                            pagingAdapter,
                            { ((it as AdapterItem<*>).data as? ArticlePreview)?.localId }
                        )
                    } else {
                        // Null comes from onViewRecycled, so the list is emptied and a recycled
                        // page shows no stale articles.
                        job?.cancel()
                        job = lifecycleScope.launch {
                            pagingAdapter.submitData(PagingData.empty())
                        }
                    }
                } else if (articlesListParams != null) {
                    listHelper?.let { pagingAdapter.addLoadStateListener(it) }
                }
                categoryData = articlesListParams
            }
        }
    }
}
