/*
 * Fetches one cookbook by id and tells the view model the outcome, either as a navigation action
 * or as an error snackbar action.
 */
package pl.obsalix.smaker.notification.list

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.cookbook.Cookbook

internal class FetchCookbookCoroutine(private val cookbookId: Long,
                                      private val viewModel: NotificationListViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(SmakerService.fetchCookbook(cookbookId)) {
            // Both branches use !!, so a success without an object or a failure without a cause
            // throws instead of dispatching.
            viewModel.sendEvent(if (isSuccess) NavigateToCookbook(obj!! as Cookbook)
            else ShowErrorSnackbar(cause!!))
        }
    }
}
