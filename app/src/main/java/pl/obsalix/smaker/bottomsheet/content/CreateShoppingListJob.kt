/*
 * First step of a two-step flow. It calls SmakerService.loadShoppingList with the name and, on
 * success, starts AddItemsToShoppingListJob with the returned list's id; that second job shows the
 * final sheet.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.shopping.ShoppingList

internal class CreateShoppingListJob(
	private val shoppingListName: String,
	private val sheet: ContentBottomSheet2,
	private val shoppingItems: List<String>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = SmakerService.loadShoppingList(shoppingListName)
		if (result.isSuccess) {
			// A successful result must hold a ShoppingList in obj, or the cast throws.
			val list = result.obj!! as ShoppingList
			sheet.runInScope(AddItemsToShoppingListJob(list.id, shoppingItems, sheet))
		} else {
			sheet.showError(result.cause!!, { sheet.runInScope(CreateShoppingListJob(shoppingListName, sheet, shoppingItems)) })
		}
	}
}
