/*
 * Feeds paged cookbook content into the fragment's adapter. A Pager over ContentPagingSource emits
 * PagingData, each page item is turned into a content preview by the type resolver, and each new
 * PagingData is submitted after the database observer is re-registered.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun CookBookContentFragment.collectCookbookPaging(bundle: ContentDependencies) {

    // Each page load asks for 62 items, and the Pager below is given a null initial key.
    val config = PagingConfig(62)

    val pager = Pager(config, null) { ContentPagingSource(bundle) }

    val contentFlow = pager.flow.map {
        it.map(bundle.typeResolver::resolveContentPreview)
    }

    // collectLatest cancels the previous block, including a still-suspended submitData, when a new
    // PagingData arrives, so only the newest one is shown.
    contentFlow.collectLatest {
        searchClearListener?.let {
            bundle.database.liveData.removeObserver(it::onChanged)
        }
        val listener = ContentCallback(this)
        bundle.database.liveData.observe(this.viewLifecycleOwner, listener::onChanged)
        adapter.submitData(it)
    }
}
