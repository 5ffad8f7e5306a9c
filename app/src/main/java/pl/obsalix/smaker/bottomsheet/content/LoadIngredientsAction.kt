/*
 * Waits for the sheet's pending recipe request and, on success, flattens every ingredient group
 * into one list of strings for a shopping job chosen by the ValidateResult: a new list when a name
 * is given, an existing list by id otherwise. A failed request shows its error instead.
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.smaker.articles.DispatchFunction

class LoadIngredientsAction(
        private val sheet    : ContentBottomSheet2,
        private val validateResult: ValidateResult
) {
    suspend fun invoke() {
        // recipeResAsync must already be set by StartContentLoadAction, since reading the lateinit
        // property earlier throws.
        val recipeRes = sheet.recipeResAsync.await()
        if (recipeRes.isSuccess()) {
            val recipe = recipeRes.obj!!
            val items = ArrayList<String>()
            (items as java.util.List<String>).addAll(recipe.ingredientsGroups.flatMap { it.ingredients })

            // A name wins over an id, and when success is false nothing starts, even if both
            // fields are set.
            var doCreateOrSuggest = validateResult.success
            val newItemName = validateResult.newItemName
            if (doCreateOrSuggest && newItemName != null) {
                sheet.runInScope(CreateShoppingListJob(newItemName, sheet, items))
            } else if (doCreateOrSuggest) {
                val searchId = validateResult.suggestSearchItemId
                if (searchId != null) {
                    sheet.runInScope(AddItemsToShoppingListJob(searchId, items, sheet))
                }
            }
        } else {
            sheet.showError(
                    recipeRes.cause!!,
                    { DispatchFunction(sheet, 2)() }
            )
        }
    }
}
