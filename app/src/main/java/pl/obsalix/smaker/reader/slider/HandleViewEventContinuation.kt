/*
 * On a comment like click, loads a comments page for that comment through the content's comment
 * database, then refreshes the comment section or shows the failure cause.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.SmakerService

class HandleViewEventContinuation(private val viewModel: ContentsSliderViewModel, private val viewEvent: OnUserCommentLikeButtonClicked) {

    suspend operator fun invoke() {
        val statefulDb = viewModel.selectionState[viewEvent.contentIdentifier.id].commentsDatabase
        val result = SmakerService.loadCommentsPage(statefulDb, viewEvent.commentId)
        viewModel.sendEvent(if (result.isSuccess()) {
            UpdateCommentSection(viewEvent.contentIdentifier.id)
        } else ShowSnackBar2(result.cause!!, null))
    }
}
