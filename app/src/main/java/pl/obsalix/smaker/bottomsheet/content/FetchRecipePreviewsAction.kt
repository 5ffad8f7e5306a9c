/*
 * Calls removeRecipeFromCookbook for the bundle's recipe once per database id, one after another.
 * It shows an AcceptSheet only if every call succeeded. Otherwise the first failure's cause is
 * shown with a ClickAction built from the sheet and bundle.
 */
package pl.obsalix.smaker.bottomsheet.content

import app.dispatch.ClickAction
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.MappingFunction
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.smaker.bottomsheet.AcceptSheet

class FetchRecipePreviewsAction(
    private val bundle: RecipeOptionsBundle,
    private val sheet: ContentBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val results = bundle.databaseIds.map {
            SmakerService.removeRecipeFromCookbook(bundle.recipe, it.toInt())
        }

        if (ApiResponses.allSucceeded(results)) {
            sheet.showSheet(AcceptSheet(MappingFunction(26)))
        } else {
            val errorOpt = ApiResponses.firstFailure(results)
            val error = errorOpt?.cause
            // If no failure carries a cause, the method ends silently with nothing shown.
            if (error != null) {
                sheet.showError(error, ClickAction(12, sheet, bundle))
            }
        }
    }
}
