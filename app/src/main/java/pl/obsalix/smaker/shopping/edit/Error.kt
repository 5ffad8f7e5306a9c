/*
 * Failed result that is reduced into the view state. It holds the cause and, for edit and delete,
 * the affected item id; creation failures pass null.
 */
package pl.obsalix.smaker.shopping.edit

import app.signals.EnumEntriesHelper

class Error(
    val cause: Throwable,
    val itemId: Long?
) : EnumEntriesHelper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (cause != other.cause) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cause.hashCode()
        // A null item id hashes as 0, which keeps hashCode consistent with equals.
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(cause=$cause, itemId=$itemId)"
    }
}
