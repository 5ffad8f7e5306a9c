/*
 * Wraps an item with its Identifiable form. The id comes from that form, while equality and
 * hashing use both values.
 */
package pl.obsalix.backend.utils

internal class IdentifiedItem<out T>(
    val original: T,
    val transformed: Identifiable
) : Identifiable {
    override val id: Long = transformed.id
    /**
     * Equality ignores id: two wraps match only if both original and transformed are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentifiedItem<*>) return false
        if (original != other.original) return false
        if (transformed != other.transformed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = original?.hashCode() ?: 0
        result = 31 * result + transformed.hashCode()
        return result
    }

    override fun toString(): String =
        "Item(original=$original, transformed=$transformed)"
}
