/*
 * Second step of the shopping-list flow. It sends the items to the list with the given id through
 * SmakerService.addToShoppingList, then shows an accept sheet or an error with a retry action
 * built from the same id and items.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.BindSheetContent

internal class AddItemsToShoppingListJob(
	private val shoppingListId: Long,
	private val shoppingItems: List<String>,
	private val sheet: ContentBottomSheet2,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = SmakerService.addToShoppingList(shoppingListId, shoppingItems)
		if (result.isSuccess) {
			sheet.showSheet(AcceptSheet(BindSheetContent(R.drawable.ic_icons_added_to_shopping_list, R.string.dialog_added_to_shopping_list)))
		} else {
			sheet.showError(result.cause!!, BottomSheetAction(sheet, shoppingListId, shoppingItems, 3))
		}
	}
}
