/*
 * Event that carries a renamed item: the list id, the item being edited and its new name.
 * ShoppingEditViewModel passes all three to updateShoppingListItem and reports the result under
 * item.id. Equality and hashing cover every field.
 */
package pl.obsalix.smaker.shopping.edit

import app.util.AppUtils
import shopping.list.ShoppingListItem

class OnEditClick(val listId: Long, val item: ShoppingListItem, val name: String) : AppUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnEditClick) return false

        if (listId != other.listId) return false
        if (item != other.item) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listId.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnEditClick(listId=$listId, item=$item, name=$name)"
    }
}
