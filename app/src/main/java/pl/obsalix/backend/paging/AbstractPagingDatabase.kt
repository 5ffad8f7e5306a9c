/*
 * Serves cached pages of 30 items under the shared mutex, and fetches and stores a missing page
 * before serving it.
 */
package pl.obsalix.backend.paging

import kotlinx.coroutines.sync.withLock

abstract class AbstractPagingDatabase<T : LocalIdHolder, R, P>(initialPage: Int)
	: PagedList<T, R>(initialPage, pageSize = 30) {

	val supportsInitialLoad: Boolean = true

	override suspend fun loadPageAt(page: Int): Page<T> {
		return mutex.withLock {
			loadPage(page)
		}
	}

	override fun canPrefetch(): Boolean = supportsInitialLoad

    /**
     * Recurses after storing. This needs storePage to fill pages[page], and fetchPage receives the
     * one-based page number.
     */
    suspend fun loadPage(page: Int): Page<T> {
		return pages[page].let {
			if(it != null || page >= lastPageIndex) {
				Page<T>(it?.items ?: emptyList(),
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
