/*
 * An effect that sets one item's checked flag in the given list; handleEvent writes it to the
 * shopping list store.
 */
package pl.obsalix.smaker.shopping.edit

import shopping.list.ShoppingListItem

data class ChangeCheckedEffect(
    val listId: Long,
    val item: ShoppingListItem,
    val checked: Boolean
) : ShoppingEditViewEffect() {
    override fun toString() = "ChangeChecked(listId=$listId, item=$item, checked=$checked)"
}
