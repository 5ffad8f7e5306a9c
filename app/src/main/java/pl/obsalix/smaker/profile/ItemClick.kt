/*
 * Carries a click on a profile row, identified only by the row's type.
 */
package pl.obsalix.smaker.profile

class ItemClick(val type: ProfileDestination) : ProfileAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemClick) {
            return false
        }
        // Equality and hash use only type, so two clicks on the same row type compare equal.
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "ItemClick(type=" + type + ")"
}
