/*
 * Value type for one shopping list entry, compared by id, name, checked and
 * checkedModificationTime together.
 */
package shopping.list

data class ShoppingListItem(val id: Long, val name: String, val checked: Boolean, val checkedModificationTime: Long)
