/*
 * Serves pages from the shared cache under its mutex: a request for index n takes the items of the
 * cached page n, and fetches and stores that page when it is not cached yet.
 */
package pl.obsalix.backend.paging

import kotlinx.coroutines.sync.withLock

abstract class PagedLoader<R, T : LocalIdHolder>(
    initialPage: Int,
    pageSize: Int
) : PagedList<T, R>(initialPage, pageSize) {

    final override fun canPrefetch() = false

    final override suspend fun loadPageAt(index: Int): Page<T> {
        return mutex.withLock {
            buildPage(index)
        }
    }

    suspend fun buildPage(pageIndex: Int): Page<T> {
        val items = mutableListOf<T>()
        pages[pageIndex]?.let {
            items.addAll(it.items)
        }
        if (items.isEmpty() && pageIndex < lastPageIndex) {
            // Load the missing page, then build again from the updated cache.
            storePage(pageIndex, fetchPage(pageIndex + 1, pageSize))
            return buildPage(pageIndex)
        }
        // The next index comes from the newest cached page, and the previous index is always null.
        return Page(items, pages.values.lastOrNull()?.nextIndex, null)
    }
}
