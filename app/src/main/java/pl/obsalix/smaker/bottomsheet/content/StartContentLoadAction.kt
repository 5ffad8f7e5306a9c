/*
 * Starts the recipe fetch in the given scope and stores the Deferred on the sheet, where
 * LoadIngredientsAction later awaits it.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class StartContentLoadAction(
        private val sheet: ContentBottomSheet2
) {
    operator fun invoke(contentLoadScope: CoroutineScope) {
        sheet.recipeResAsync = contentLoadScope.async { FetchContentAction(sheet).invoke() }
    }
}
