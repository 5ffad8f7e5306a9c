/*
 * Fetches one cookbook by id and tells the view model the outcome, either as a navigation action
 * or as an error snackbar action.
 */
package pl.obsalix.smaker.notification.list

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.cookbook.Cookbook

internal class FetchCookbookCoroutine(private val cookbookId: Long,
                                      private val viewModel: NotificationListViewModel) {

    suspend fun run() {
        with(SmakerService.fetchCookbook(cookbookId)) {
            // Both branches use !!, so a success without an object or a failure without a cause
            // throws instead of dispatching.
            viewModel.dispatch(if (isSuccess) NavigateToCookbook(objAsAny!! as Cookbook)
            else ShowErrorSnackbar(cause!!))
        }
    }
}
