/*
 * Holds a fixed tag and two untyped slots, first and second. Each constructor fills the slots with
 * objects of particular types and records its own tag. Each method casts the slots back to the
 * types one constructor stored, so a method only works on a holder built that way; any other
 * holder fails with ClassCastException. The groups are: page-source tracking and named-bucket
 * registration. The tag is fixed, but both slots are public and
 * mutable, and several methods replace or mutate them in place.
 */
package app.holder

import android.content.Context
import android.graphics.Rect
import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.paging.PageSource
import pl.obsalix.backend.utils.TraceUtils
import pl.obsalix.smaker.navigation.Page

/**
 * No method checks the tag before casting the slots.
 */
class TaggedHolder {

    @JvmField
    val tag: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * The Boolean is ignored: only the tag is set, and both slots stay null.
     */
    constructor(tag: Int, marker: Boolean) {
        this.tag = tag
    }

    /**
     * Only second is filled; first stays null.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.second = value
    }

    constructor(context: Context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not retained, next to an empty list.
        this.tag = 6
        first = ArrayList<Any?>()
        second = context.applicationContext
    }

    constructor(pages: List<Page>) {
        // associateBy keeps the last page when two pages share an id, so the map can have fewer
        // entries than the list.
        this.tag = 26
        first = pages
        // pages keyed by their id, in list order
        second = pages.associateBy { it.id }
    }

    constructor(factory: (Int, Any?) -> Any?) {
        // Pairs with createSource and findSource: first is the factory, and second is a weak map
        // whose keys are the live sources.
        this.tag = 2
        first = factory
        second = WeakHashMap<Any?, Any?>()
    }

    /**
     * Tags 4 and 25 get dedicated slot contents; every other tag gets two fresh Rect
     * objects.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            4 -> {
                second = ArrayList<Any?>()
                first = HashMap<Any?, Any?>()
            }

            25 -> {
                // Both counters start at zero.
                first = AtomicLong()
                second = AtomicLong()
            }

            else -> {
                first = Rect()
                second = Rect()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun createSource(key: Any?, pageSize: Int?): PageSource {
        // A null pageSize (the database id) takes a fresh unique id from AppPreferences.
        val size = pageSize ?: AppPreferences.nextUniqueId()
        // The factory receives the size first and the key second.
        val source = (first as (Int, Any?) -> Any?).invoke(size, key) as PageSource
        // the weak map is used as a set of live sources
        (second as WeakHashMap<Any?, Any?>)[source] = Unit
        return source
    }

    @Suppress("UNCHECKED_CAST")
    fun findSource(id: Int): PageSource? {
        // findSource must be called on the main thread.
        TraceUtils.ensureMainThread()
        val keys = (second as WeakHashMap<Any?, Any?>).keys
        // Linear scan: returns the first source with a matching id, or null when none is
        // present or the source has been collected.
        for (candidate in keys) {
            if ((candidate as PageSource).initialPage == id) {
                return candidate
            }
        }
        return null
    }

    /**
     * second keeps bucket names in first-use order, and first maps each name to its list. The two
     * are always updated together under the holder's lock, and a null bucket name is accepted.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateBucket(bucket: String?): MutableList<Any?> {
        val buckets = second as ArrayList<String?>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        // The returned list is the stored one, so callers add entries to it directly.
        var entries = (first as HashMap<String?, MutableList<Any?>>)[bucket]
        if (entries == null) {
            entries = ArrayList()
            (first as HashMap<String?, MutableList<Any?>>)[bucket] = entries
        }
        return entries
    }
}
