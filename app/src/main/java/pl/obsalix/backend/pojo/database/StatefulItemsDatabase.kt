/*
 * Walks a PagedList one page per call, keeping its own offset between calls and turning failures
 * into an ApiResponse instead of throwing. Equality and hash use only the source, so two wrappers
 * at different offsets still compare equal.
 */
package pl.obsalix.backend.pojo.database

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.paging.PagedList
import kotlin.coroutines.cancellation.CancellationException

class StatefulItemsDatabase(val source: PagedList<*, *>) {

    val loadState = source.countLiveData

    /**
     * Starts at 0. It becomes null when a page reports no next index.
     */
    var offset: Int? = 0
        private set

    // Loads the page at the current offset and moves the offset to the one the page reports next.
    suspend fun fetchItems(): ApiResponse<Unit> =
        try {
            // A null offset is read as 0, so the next call loads from the start again.
            offset = source.loadPageAt(offset ?: 0).nextIndex
            ApiResponse.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure the offset is left as it was, so calling again retries the same page.
            ApiResponse(null, e)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != StatefulItemsDatabase::class.java) return false

        other as StatefulItemsDatabase

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
