/*
 * Restores a list's position to the anchor item held in its paged database's shared data: once
 * the adapter's loaded items contain an item with the anchor's local id, the list scrolls to it.
 * The anchor is cleared when taken; without one nothing happens and false is returned.
 */
package pl.obsalix.smaker.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.backend.pojo.database.ItemsDatabase

fun <T : Any> scrollToAnchor(
    recyclerView: RecyclerView,
    database: ItemsDatabase,
    adapter: PagingDataAdapter<T, *>,
    localIdOf: (T) -> String?
): Boolean {
    val sharedData = database.source.sharedData
    val anchor = sharedData.anchorItem ?: return false
    sharedData.anchorItem = null
    // Checks the loaded items now and after every page update until the anchor item shows up,
    // or until every page has loaded without it.
    lateinit var giveUpWhenFullyLoaded: (CombinedLoadStates) -> Unit
    val scrollWhenLoaded = object : () -> Unit {
        override fun invoke() {
            val position = adapter.snapshot().indexOfFirst { it != null && localIdOf(it) == anchor.localId }
            if (position != -1) {
                adapter.removeOnPagesUpdatedListener(this)
                adapter.removeLoadStateListener(giveUpWhenFullyLoaded)
                recyclerView.scrollToPosition(position)
            }
        }
    }
    giveUpWhenFullyLoaded = { loadStates ->
        if (loadStates.refresh is LoadState.NotLoading &&
            loadStates.prepend.endOfPaginationReached &&
            loadStates.append.endOfPaginationReached
        ) {
            scrollWhenLoaded()
            adapter.removeOnPagesUpdatedListener(scrollWhenLoaded)
            adapter.removeLoadStateListener(giveUpWhenFullyLoaded)
        }
    }
    adapter.addOnPagesUpdatedListener(scrollWhenLoaded)
    adapter.addLoadStateListener(giveUpWhenFullyLoaded)
    scrollWhenLoaded()
    return true
}
