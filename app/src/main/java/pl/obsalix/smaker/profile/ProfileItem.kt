/*
 * Holds one profile list row: its type and the value bound to it.
 */
package pl.obsalix.smaker.profile

class ProfileItem(val type: ProfileDestination, val data: Any) {
    /**
     * The id comes from the type alone, so DiffUtil treats rows of the same type as the same row
     * even when their data differs.
     */
    val id: Long = type.id

    /**
     * Equality also covers data. A Notifications row going from 3 to 5 keeps its id but is no
     * longer equal, so it is rebound as a change rather than removed and reinserted.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileItem) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    /**
     * This combines the same two fields as equals, so equal items always have equal hashes.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + data.hashCode()

    override fun toString(): String = "Item(type=" + type + ", data=" + data + ")"
}
