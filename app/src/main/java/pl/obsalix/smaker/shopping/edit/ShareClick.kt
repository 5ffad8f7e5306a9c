/*
 * Event that requests sharing a list of items; ShoppingEditViewModel answers with a Share effect
 * holding the same list. Equality compares the lists element by element.
 */
package pl.obsalix.smaker.shopping.edit

import app.util.AppUtils
import shopping.list.ShoppingListItem

class ShareClick(val item: List<ShoppingListItem>) : AppUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareClick) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ShareClick(item=$item)"
    }
}
