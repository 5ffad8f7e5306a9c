/*
 * Sends the items to a shopping list by id. On success it shows an AcceptSheet. On failure it shows the error with a kind-0
 * BottomSheetAction, which runs this same action again with the same list id and items.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.MappingFunction
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.bottomsheet.AcceptSheet

class AddShoppingItemsAction(
        private val shoppingListId: Long,
        private val shoppingItems: List<String>,
        private val sheet: ContentListBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addToShoppingListResult = SmakerService.addToShoppingList(shoppingListId, shoppingItems)

        if (addToShoppingListResult.isSuccess()) {
            sheet.showSheet(
                    AcceptSheet(
                            MappingFunction(
                                    29
                            )
                    )
            )
        } else {
            // A failed result must carry a cause, because the !! throws NullPointerException
            // otherwise.
            sheet.showError(
                    addToShoppingListResult.cause!!,
                    BottomSheetAction(sheet, shoppingListId, shoppingItems, 0)
            )
        }
    }
}
