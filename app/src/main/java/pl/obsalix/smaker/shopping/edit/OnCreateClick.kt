/*
 * Event raised when new item text is submitted for a list; ShoppingEditViewModel may split the
 * name into several items. Equality covers both fields, and hashCode mixes them with a multiplier
 * of 31.
 */
package pl.obsalix.smaker.shopping.edit

import app.util.AppUtils

class OnCreateClick(val listId: Long, val name: String) : AppUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnCreateClick) return false

        if (listId != other.listId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnCreateClick(listId=$listId, name=$name)"
    }
}
