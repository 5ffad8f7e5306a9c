/*
 * Adapts a PagedList to the AndroidX PagingSource contract, using page numbers as keys. Each
 * instance registers itself in the list's observers when built, and every load goes through
 * loadPageAt. The result also reports its item offset and a count of items still to come, which
 * placeholders use, and any exception becomes LoadResult.Error.
 */
package pl.obsalix.backend.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

class DatabasePagingSource<T : LocalIdHolder>(
        private val database: PagedList<T, *>
) : PagingSource<Int, T>() {
    init {
        database.observers[this] = Unit
    }

    /**
     * Gives itemsAfter. It is 0 on the last page and falls back to one pageSize when no start
     * index is known. Example: a start index of 100, page 2, pageSize 30 and 30 loaded items give
     * 100 - (60 + 30) = 10.
     */
    private fun computeItemCount(page: Int, pageSize: Int, hasMore: Boolean): Int {
        val maxSize = database.startIndex
        if (database is UnboundedPageSource && maxSize == null)
            throw NotImplementedError("sizeHint must be implemented for SinglePagePagingDatabase")

        return when {
            !hasMore -> 0
            maxSize != null -> maxSize - (page * database.pageSize + pageSize)
            else -> database.pageSize
        }
    }

    /**
     * With no refresh key, a refresh starts again from key null, which loads page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val key = params.key
        return try {
            // An empty first load with placeholders returns no items, and reports only the
            // expected count after them.
            if (key == null && params.placeholdersEnabled) {
                if (database.isEmpty()) {
                    return LoadResult.Page(emptyList(), null, 0,
                            0, computeItemCount(0, 0, true)
                    )
                }
            }

            val page = key ?: 0
            val loaded = database.loadPageAt(page)
            LoadResult.Page(
                    loaded.items,
                    loaded.previousIndex,
                    loaded.nextIndex,
                    page * database.pageSize,
                    computeItemCount(page, loaded.items.size, loaded.nextIndex != null)
            )
        } catch (e: Exception) {
            // The flag is true only for an explicit key of 0, so a failed initial load with a null
            // key passes false.
            LoadResult.Error<Int, T>(SmakerPagingException(e, key == 0))
        }
    }

}
