/*
 * Wraps an enum's constants array as a read-only List whose contains and index lookups run in
 * constant time by checking the element's ordinal slot for the same instance. Serialization always
 * goes through a proxy, so only the enum class is written.
 */
package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/*
 * Read-only list over the constants of an enum, indexed by their ordinals.
 * It is serialized through [EnumEntriesProxy].
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    private fun readObject(input: ObjectInputStream) {
        // Any stream holding this class directly is rejected, because writeReplace always
        // substitutes the proxy.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any = EnumEntriesProxy(entries)

    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        if (element as Any is Enum<*>) {
            val ordinal = element.ordinal
            // Identity check at the ordinal slot; an ordinal outside the array yields null and
            // therefore false.
            return entries.getOrNull(ordinal) === element
        }
        return false
    }

    override operator fun get(index: Int): T {
        // For example, index 5 with 3 entries throws "index: 5, size: 3".
        return entries.getOrElse(index) { throw IndexOutOfBoundsException("index: $index, size: $size") }
    }

    override fun indexOf(element: T): Int {
        if (element as Any is Enum<*>) {
            val ordinal = element.ordinal
            return if (entries.getOrNull(ordinal) === element) ordinal else -1
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        if (element as Any is Enum<*>) {
            val ordinal = element.ordinal
            // Each constant has one ordinal, so the last index always equals the first.
            return if (entries.getOrNull(ordinal) === element) ordinal else -1
        }
        return -1
    }
}
