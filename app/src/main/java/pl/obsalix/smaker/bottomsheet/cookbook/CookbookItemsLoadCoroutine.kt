/*
 * Removes the cookbook's pages once for every database id, then reports the combined result on the
 * sheet. If every request succeeded, it shows an accept sheet and then calls onRemoveSuccess with
 * the cookbook. Otherwise it shows the cause of the first failure, paired with a ClickAction that
 * holds the same controller and bundle.
 */
package pl.obsalix.smaker.bottomsheet.cookbook

import app.dispatch.ClickAction
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.allSucceeded
import pl.obsalix.backend.api.firstFailure
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.content.BindingFactory

class CookbookItemsLoadCoroutine(

    private val dataBundle: CookbookOptionsBundle,

    private val controller: CookbookBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    // backend call
    suspend fun load() {

        // one removal request per database id
        val list = dataBundle.databaseIds.map {
            // The map runs the suspending calls one after another, in list order, and keeps every
            // result.
            SmakerService.removeCookbookPages(dataBundle.cookbook, it)
        }

        // all items removed
        if (list.allSucceeded()) {

            controller.showSheet(AcceptSheet(BindingFactory(9)))
            // The accept sheet is shown before the callback receives the cookbook.
            dataBundle.onRemoveSuccess.invoke(dataBundle.cookbook)

        } else list.firstFailure()?.cause?.let {

            // Reached only when a failure with a non-null cause exists; otherwise nothing is
            // shown.
            controller.showError(it, ClickAction(13, controller, dataBundle))
        }
    }
}
