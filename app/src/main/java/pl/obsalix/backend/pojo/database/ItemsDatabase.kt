/*
 * Wraps a PagedList and exposes its count LiveData and initial page; identity is delegated to the
 * source.
 */
package pl.obsalix.backend.pojo.database

import pl.obsalix.backend.paging.PagedList

class ItemsDatabase(val source: PagedList<*, *>) {

    val loadState = source.countLiveData

    /**
     * Holds whatever source.initialPage returned when this wrapper was built.
     */
    val itemCount = source.initialPage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rejects subclasses and null.
        if (other?.javaClass != ItemsDatabase::class.java) return false

        other as ItemsDatabase

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
