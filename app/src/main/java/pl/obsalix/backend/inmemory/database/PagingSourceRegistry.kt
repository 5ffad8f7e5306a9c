/*
 * Registry of the live paging sources of one kind: createSource builds a source through the
 * factory (the database id first, the key second) and remembers it weakly; findSource finds a
 * live source by its database id.
 */
package pl.obsalix.backend.inmemory.database

import java.util.WeakHashMap
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.paging.PageSource
import pl.obsalix.backend.utils.TraceUtils

class PagingSourceRegistry(private val factory: (Int, Any?) -> Any?) {

    // the weak map is used as a set of live sources
    private val sources = WeakHashMap<PageSource, Unit>()

    fun createSource(key: Any?, pageSize: Int?): PageSource {
        // A null pageSize (the database id) takes a fresh unique id from AppPreferences.
        val size = pageSize ?: AppPreferences.nextUniqueId()
        val source = factory(size, key) as PageSource
        sources[source] = Unit
        return source
    }

    fun findSource(id: Int): PageSource? {
        // findSource must be called on the main thread.
        TraceUtils.ensureMainThread()
        return sources.keys.firstOrNull { it.initialPage == id }
    }
}
