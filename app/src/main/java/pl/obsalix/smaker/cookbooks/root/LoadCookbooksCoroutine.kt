/*
 * Builds a Pager whose sources come from CookBooksRootAction and feeds each emitted PagingData to
 * the fragment's adapter.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.backend.pojo.cookbook.Cookbook

@Suppress("UNCHECKED_CAST")
internal suspend fun loadCookbooksCoroutine(fragment: CookBooksRootFragment) {
    // Code 4 reaches the action's default branch, which builds a new source on each call; the
    // unchecked cast relies on it returning a PagingSource.
    val flow = Pager(
        PagingConfig(62),
        pagingSourceFactory = CookBooksRootAction(fragment, 4) as () -> PagingSource<Any, Cookbook>
    ).flow
    // collectLatest cancels work on an older PagingData when a newer one arrives.
    kotlinx.coroutines.flow.flow { flow.collect(MappedPagingFlow(this)) }.collectLatest { pagingData -> fragment.adapter.submitData(pagingData) }
}
