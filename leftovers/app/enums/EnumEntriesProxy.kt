/*
 * Stores only the enum's Class, taken from the array's component type. On deserialization it
 * rebuilds the entries list through EnumEntriesHelper from that class's constants.
 */
package app.enums

import app.signals.EnumEntriesHelper
import java.io.Serializable

// Serialized form of [EnumEntriesList]; rebuilds the entries from the enum's constants when read back.
internal class EnumEntriesProxy<T : Enum<T>>(entries: Array<T>) : Serializable {
    private val enumClass: Class<T>

    init {
        val enumElementClass = entries.javaClass.componentType!!
        @Suppress("UNCHECKED_CAST")
        enumClass = enumElementClass as Class<T>
    }

    private fun readResolve(): Any {
        return EnumEntriesHelper.enumEntries(enumClass.enumConstants)
    }
    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
