/*
 * Serves cached pages of 30 items under the shared mutex, and fetches and stores a missing page
 * before serving it.
 */
package pl.obsalix.backend.paging

import kotlinx.coroutines.sync.withLock

abstract class AbstractPagingDatabase<T: PagedList.Item>(initialPage: Int)
	: PagedList<T>(initialPage, pageSize = 30) {

	val supportsInitialLoad: Boolean = true

	override suspend fun loadPageAt(page: Int): Page2<T> {
		return mutex.withLock {
			loadPage(page)
		}
	}

	override fun canPrefetch(): Boolean = supportsInitialLoad

    /**
     * Recurses after storing. This needs storePage to fill pages[page], and fetchPage receives the
     * one-based page number.
     */
    suspend fun loadPage(page: Int): Page2<T> {
		return pages[page].let {
			if(it != null || page >= lastPageIndex) {
				Page2<T>(it?.items ?: emptyList(),
						if (lastPageIndex == page) null else page + 1,
						if (page == 0) null else page - 1
				)
			}
			else {
				storePage(page, fetchPage(page + 1, pageSize))
				loadPage(page)
			}
		}
	}


}
