/*
 * Effect that carries the items to share. ShoppingEditViewModel sends it in answer to a
 * ShareClick, and equality compares the list element by element.
 */
package pl.obsalix.smaker.shopping.edit

import shopping.list.ShoppingListItem

class Share(val item: List<ShoppingListItem>) : ShoppingEditViewEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Share) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "Share(item=$item)"
    }
}
