/*
 * Second step of the shopping-list flow. It sends the items to the list with the given id through
 * SmakerService.addToShoppingList, then shows an accept sheet or an error with a retry action
 * built from the same id and items.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.bottomsheet.AcceptSheet

internal class AddItemsToShoppingListJob(
	private val shoppingListId: Long,
	private val shoppingItems: List<String>,
	private val sheet: ShoppingListSheet,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = SmakerService.addToShoppingList(shoppingListId, shoppingItems)
		if (result.isSuccess) {
			sheet.showSheet(AcceptSheet(ContentFunction(6)))
		} else {
			sheet.showError(result.cause!!, RetryAction(sheet, shoppingListId, shoppingItems, 3))
		}
	}
}
