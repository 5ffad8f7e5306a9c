/*
 * Fetches the cookbook's like state and, on success, stores a copy of the current ViewState with
 * the new flag through updateState.
 */
package pl.obsalix.smaker.cookbooks.content

import content.ContentKind
import pl.obsalix.backend.SmakerService

suspend fun CookBookContentViewModel.loadLikedState(cookbookBundle: CookBookContentBundle) {
    val res = SmakerService.instance.fetchLikeState(cookbookBundle.cookbook.id, ContentKind.COOKBOOK)
    if (res.isSuccess) {
        // state must already be a ViewState here or this cast throws; a failed fetch leaves state
        // untouched.
        val oldState = state as ViewState
        val isLiked = res.obj!!.isLiked
        LikeChanged(isLiked)
        updateState(oldState.copy(isLiked = isLiked))
    }
}
