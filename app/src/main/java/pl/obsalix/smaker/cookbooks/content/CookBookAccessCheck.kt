/*
 * Records a cookbook interaction on the backend, and on success marks the cookbook as liked in the
 * view model state.
 */
package pl.obsalix.smaker.cookbooks.content

import content.ContentKind
import pl.obsalix.backend.SmakerService

class CookBookAccessCheck(
    private val viewModel: CookBookContentViewModel
) {
    suspend fun run() {
        val stateClass = viewModel.currentState()
        val cookbookId = stateClass.cookbook.id
        val result = SmakerService.updateUserProfile(cookbookId, ContentKind.COOKBOOK)
        if (result.isSuccess()) {
            // The state is read again after the suspending call, so the copy keeps any changes
            // made while the request ran.
            val state = viewModel.currentState()
            // Created without being dispatched anywhere.
            LikeChanged(true)
            viewModel.setState(state.copy(isLiked = true))
        }
    }
}
