/*
 * One row of the edit list, with an id, a field type and optional item data or display text;
 * header rows carry only text.
 */
package pl.obsalix.smaker.shopping.edit

import shopping.list.ShoppingListItem

data class EditItem(
    val id: Long,
    val type: EditFieldType,
    val data: ShoppingListItem? = null,
    val text: String? = null
) {
    override fun toString() = "Item(id=$id, type=$type, data=$data, text=$text)"
}
