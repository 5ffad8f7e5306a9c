/*
 * Event for toggling an item's checked state, holding the list id, the item and the new checked
 * value. ShoppingEditViewModel makes no backend call for it and forwards all three in a
 * ChangeCheckedEffect. Equality and hashing use every field.
 */
package pl.obsalix.smaker.shopping.edit

import app.util.AppUtils
import shopping.list.ShoppingListItem

class OnItemCheck(val listId: Long, val item: ShoppingListItem, val checked: Boolean) :
    AppUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnItemCheck) return false

        if (listId != other.listId) return false
        if (item != other.item) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listId.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnItemCheck(listId=$listId, item=$item, checked=$checked)"
    }
}
