/*
 * Effect that asks the screen to open the edit dialog for one item. ShoppingEditViewModel sends it
 * on an OnEditSwipe, and equality and hashing follow that item alone.
 */
package pl.obsalix.smaker.shopping.edit

import shopping.list.ShoppingListItem

class ShowEditDialog(val item: ShoppingListItem) : ShoppingEditViewEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowEditDialog) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ShowEditDialog(item=$item)"
    }
}
