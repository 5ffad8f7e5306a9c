/*
 * Screen state: the selected content ids, where a non-empty list enables the next button, plus an
 * optional ShoppingListState that is null by default.
 */
package pl.obsalix.smaker.planner.shopping

data class ViewState(
    val selectedItemsId: List<Long>,
    val cause: ShoppingListState? = null
)
