/*
 * Keeps a mutable cache of fetched pages, keyed by page index, along with its bookkeeping.
 * Subclasses supply range loading, item resolution and page lookup. fetchPage loads and filters a
 * range, then storePage caches it and marks the last page. Prepend, remove and replace edit cached
 * pages under the mutex, then invalidate observers outside it.
 */
package pl.obsalix.backend.paging

import androidx.lifecycle.MutableLiveData as p0
import androidx.paging.PagingSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.utils.TraceUtils
import java.util.WeakHashMap

abstract class PagedList<T : LocalIdHolder, R>(
    val initialPage: Int,
    val pageSize: Int
) {
    var lastPage: PagingPage<R>? = null
    var totalCount: Int? = null
    val countLiveData = p0<Int>()

    val sharedData = SharedData().apply {
        anchorItem = null
    }

    /**
     * Only the keys are used, and weak keys let observers drop out once nothing else references
     * them.
     */
    val observers = WeakHashMap<PagingSource<*, *>, Any>()

    val mutex = Mutex()

    /**
     * Ids that were already fetched, which fetchPage filters out of later ranges.
     */
    val loadedIds = mutableSetOf<String>()
    /**
     * Ids removed through removeItems, which are filtered from fetches and subtracted from the
     * published count.
     */
    val skippedIds = mutableSetOf<String>()
    val insertedIds = mutableSetOf<String>()

    open val startIndex: Int?
        get() = null

    val pages = mutableMapOf<Int, MutablePage<T>>()
    /**
     * This stays unbounded until storePage caches a page with fewer than pageSize items.
     */
    var lastPageIndex = Int.MAX_VALUE

    abstract suspend fun loadRange(offset: Int, limit: Int): Any?

    abstract suspend fun resolveItems(list: ArrayList<R>): List<T>

    abstract suspend fun loadPageAt(position: Int): Page<T>

    abstract fun canPrefetch(): Boolean

    suspend fun prependItem(item: T) {
        TraceUtils.ensureMainThread()
        var count = 0
        mutex.withLock {
            // Only the first cached page receives the item, and with no pages cached nothing is
            // added and no observer is notified.
            pages.values.firstOrNull()?.items?.apply {
                add(0, item)
                insertedIds += item.localId
                count++
            }
            totalCount?.let { setTotalCount(it) }
        }
        if (count != 0) notifyObservers()
    }

    open suspend fun remove(items: Collection<T>) = removeItems(items)

    suspend fun removeItems(items: Collection<T>) {
        TraceUtils.ensureMainThread()
        var count = 0
        mutex.withLock {
            items.forEach { item ->
                pages.forEach {
                    it.value.items.removeIf { existing ->
                        val matches = item.localId == existing.localId
                        if (matches) {
                            skippedIds += existing.localId
                            count++
                        }
                        matches
                    }
                }
            }
            totalCount?.let { setTotalCount(it) }
        }
        if (count != 0) notifyObservers()
    }

    suspend fun replaceItem(
        itemPredicate: (item: T) -> Boolean,
        mapper: (T) -> T
    ) {
        TraceUtils.ensureMainThread()
        var count = 0
        mutex.withLock {
            var currentPage: MutablePage<T>? = null
            var replaceItem: T? = null
            // Only the first match, in cache order, is replaced.
            for ((_, page) in pages) {
                val found = page.items.firstOrNull { itemPredicate(it) }
                if (found != null) {
                    replaceItem = found
                    currentPage = page
                    break
                }
            }
            if (replaceItem != null) {
                currentPage!!.items[currentPage.items.indexOf(replaceItem)] = mapper(replaceItem)
                count++
            }
        }
        if (count != 0) notifyObservers()
    }

    suspend fun fetchPage(
        offset: Int,
        limit: Int
    ): Pair<ApiResponse<PagingPage<R>>, List<T>> {
        @Suppress("UNCHECKED_CAST")
        val response = loadRange(offset, limit) as ApiResponse<PagingPage<R>>
        // A failed response aborts by throwing its cause, so nothing is cached or recorded.
        if (!response.isSuccess) throw response.cause!!
        val page = response.obj!!
        // Duplicates within the range collapse first, so ids 4, 4, 7 with 7 already loaded leave
        // only 4 to resolve.
        val filteredItems = page.items.distinctBy { localIdOf(it) }
        // Skip items that were already loaded or removed.
        val filteredIds = filteredItems.filterTo(ArrayList()) {
            localIdOf(it) !in loadedIds && localIdOf(it) !in skippedIds
        }
        // Resolution is skipped when nothing new remains.
        val resolvedItems = if (filteredIds.isEmpty()) emptyList() else resolveItems(filteredIds)
        loadedIds += filteredIds.map { localIdOf(it) }
        page.nextKey?.let(::setTotalCount)
        lastPage = page
        return Pair(response, resolvedItems)
    }

    /**
     * Raw items without a local id, such as stored cookbook entries, are told apart by their text
     * form.
     */
    private fun localIdOf(item: R): String = (item as? LocalIdHolder)?.localId ?: item.toString()

    fun storePage(
        pageIdx: Int,
        data: Pair<ApiResponse<PagingPage<R>>, List<T>>
    ) {
        val page = data.first.obj!!
        // A short page ends the list: with pageSize 20 and 7 items, nextIndex is null and
        // lastPageIndex becomes this index.
        val isLastPage = page.itemCount < pageSize
        pages[pageIdx] = MutablePage(
            items = ArrayList(data.second),
            nextIndex = if (isLastPage) null else pageIdx + 1,
            previousIndex = if (pageIdx != 0) pageIdx - 1 else null
        )
        if (isLastPage) lastPageIndex = pageIdx
    }

    fun setTotalCount(totalCount: Int) {
        TraceUtils.ensureMainThread()
        // For example, a total of 50 with 2 removed and 1 prepended publishes 49.
        this.totalCount = totalCount
        // The published count leaves out removed items and adds prepended ones.
        countLiveData.value = totalCount - skippedIds.size + insertedIds.size
    }

    fun notifyObservers() {
        TraceUtils.ensureMainThread()
        // The keys are copied first so that invalidate can change the map during the loop.
        observers.keys.toList().forEach {
            it.invalidate()
        }
    }

    suspend fun isEmpty(): Boolean {
        return mutex.withLock {
            pages.isEmpty()
        }
    }
}
