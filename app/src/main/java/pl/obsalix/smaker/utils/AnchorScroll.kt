/*
 * Restores a list's position to the anchor item held in its paged database's shared data: once
 * the adapter's loaded items contain an item with the anchor's local id, the list scrolls to it.
 * The anchor is cleared when taken; without one nothing happens and false is returned.
 */
package pl.obsalix.smaker.utils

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
    // Checks the loaded items now and after every page update until the anchor item shows up.
    val scrollWhenLoaded = object : () -> Unit {
        override fun invoke() {
            val position = adapter.snapshot().indexOfFirst { it != null && localIdOf(it) == anchor.localId }
            if (position != -1) {
                adapter.removeOnPagesUpdatedListener(this)
                recyclerView.scrollToPosition(position)
            }
        }
    }
    adapter.addOnPagesUpdatedListener(scrollWhenLoaded)
    scrollWhenLoaded()
    return true
}
