/*
 * Carries the selected content ids that the fragment matches against planned items to build the
 * shopping list.
 */
package pl.obsalix.smaker.planner.shopping

data class CreateShoppingListEffect(
    val selectedItemsId: List<Long>
) : ShoppingListState() {
    override fun toString(): String = "CreateShoppingList(selectedItemsId=$selectedItemsId)"
}
