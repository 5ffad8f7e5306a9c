/*
 * Carries out a SaveCookBook effect against SmakerService and reports the outcome to the
 * fragment's view model. Each call made is recorded in successActions under its
 * CookBookEditAction. If any recorded response failed, a SavingError carries the first failure's
 * cause along with the actions that succeeded; otherwise SavingSuccess lists every recorded
 * action.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.navigation.fragment.findNavController
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse

internal class ViewEffectHandler(
        private val viewEffect: SaveCookBook,
        private val fragment: CookBookEditFragment,
) {
    suspend fun handle() {
        val successActions = mutableMapOf<CookBookEditAction, ApiResponse<*>>()
        when {
            // Removing every item of a non-local cookbook removes the cookbook itself
            viewEffect.cookbook.isLocal.not()
                    && viewEffect.itemsToRemove.size == fragment.allItemsCounter -> {
                // Only the cookbook removal runs in this branch, so item removal and renaming are
                // both skipped.
                successActions[CookBookEditAction.REMOVE_COOKBOOK] = SmakerService.removeCookbook(viewEffect.cookbook)
            }
            else -> {
                if (viewEffect.itemsToRemove.isNotEmpty()) {
                    // The items are removed from both collection ids, the content fragment's (when
                    // there is one) and the effect's own databaseId.
                    val contentCollections = ArrayList(listOfNotNull(
                            viewEffect.contentFragmentDatabaseId,
                            viewEffect.databaseId
                    ))
                    successActions[CookBookEditAction.REMOVE_ITEMS] = SmakerService.removeItemsFromCookbooks(
                            viewEffect.itemsToRemove,
                            contentCollections
                    )
                }
                viewEffect.titleToSave?.let { title ->
                    SmakerService.renameCookbook(viewEffect.cookbook, title).apply {
                        successActions[CookBookEditAction.CHANGE_TITLE] = this
                        if (isSuccess()) {
                            // The new title is published to the current back-stack entry's saved
                            // state under titleKey, and only after a successful rename.
                            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set(
                                    "titleKey", title
                            )
                        }
                    }
                }
            }
        }
        // If nothing was recorded, for example with no items to remove and no title, this falls
        // through to SavingSuccess with an empty key set.
        if (successActions.isNotEmpty() && successActions.values.any { it.isSuccess().not() }) {
            // mutableMapOf keeps insertion order, so a REMOVE_ITEMS failure is reported ahead of a
            // CHANGE_TITLE failure.
            val error = successActions.entries.first { it.value.isSuccess().not() }
            val success = successActions.filterValues { it.isSuccess() }.map { it.key }
            fragment.viewModel.invoke(
                    SavingError(error.value.cause!!, success)
            )
        } else {
            fragment.viewModel.invoke(SavingSuccess(successActions.keys))
        }
    }
}
