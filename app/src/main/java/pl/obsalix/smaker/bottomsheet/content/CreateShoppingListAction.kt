/*
 * Calls loadShoppingList with a name and, on success, starts AddShoppingItemsAction in the sheet's
 * scope with the returned list's id and the items, so adding always follows the list request. On
 * failure it shows the error with a retry built from the same name, items and sheet.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService

class CreateShoppingListAction(
        private val shoppingListName: String,
        private val sheet: ContentListBottomSheet,
        private val shoppingItems: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shoppingListResult = SmakerService.loadShoppingList(shoppingListName)

        if (shoppingListResult.isSuccess()) {
            sheet.runInScope(AddShoppingItemsAction(shoppingListResult.obj!!.id, shoppingItems, sheet))
        } else {
            sheet.showError(
                    shoppingListResult.cause!!,
                    { sheet.runInScope(CreateShoppingListAction(shoppingListName, sheet, shoppingItems)) }
            )
        }
    }
}
