/*
 * Event for an edit swipe on a row, holding the item and its position. ShoppingEditViewModel uses
 * only the item, turning it into a ShowEditDialog effect, although position still counts in
 * equality.
 */
package pl.obsalix.smaker.shopping.edit

import app.util.AppUtils
import shopping.list.ShoppingListItem

class OnEditSwipe(val item: ShoppingListItem, val position: Int) : AppUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnEditSwipe) return false

        if (item != other.item) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnEditSwipe(item=$item, position=$position)"
    }
}
