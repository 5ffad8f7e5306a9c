/*
 * Waits for all recipe requests stored on the sheet and, if every one succeeded, merges the
 * ingredients of all groups of all recipes into one list. That list goes to a new or existing
 * shopping list, as the validation result selects. Otherwise the first failure's cause is shown
 * and the sheet is dismissed afterwards.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.awaitAll
import pl.obsalix.backend.api.allSucceeded
import pl.obsalix.backend.api.firstFailure
import pl.obsalix.backend.pojo.content.recipe.Recipe

internal class RecipeIngredientsLoader(
    private val sheet: ContentListBottomSheet,
    private val validateResult: ValidateResult
) {

    suspend operator fun invoke() {
        val responses = sheet.recipesResAsync.awaitAll()
        if (responses.allSucceeded()) {
            val recipes = responses.map { it.obj as Recipe }
            val allIngredients = recipes.flatMap { recipe ->
                recipe.ingredientsGroups.flatMap { group ->
                    group.ingredients
                }
            }
            val isNewListSelected = validateResult.success && validateResult.newItemName != null
            val isExistingListSelected = validateResult.success

            // Both flags are true when a new name is given, so the new-list branch must stay
            // first; the existing-list branch then only runs on success without a new name.
            when {
                isNewListSelected -> sheet.runInScope(
                    CreateShoppingListAction(
                        checkNotNull(validateResult.newItemName), sheet, allIngredients
                    )
                )

                // Nothing is added when no existing item id was given
                isExistingListSelected -> validateResult.suggestSearchItemId?.let { itemId ->
                    sheet.runInScope(
                        AddShoppingItemsAction(itemId, allIngredients, sheet)
                    )
                }

                else -> Unit
            }
        } else {
            sheet.showError(responses.firstFailure()?.cause!!, sheet::dismissCurrent)
        }
    }

}
