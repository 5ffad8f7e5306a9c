/*
 * Sends a comment with image ids through SmakerService, then updates this content's entry in the
 * view model's selection state and emits a follow-up event; on failure it also emits a snackbar
 * event with the cause.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.database.StatefulItemsDatabase
import pl.obsalix.backend.pojo.preview.ContentIdentifier

suspend fun SubmitCommentLambda(
    database: StatefulItemsDatabase?,
    comment: String,
    imageIds: List<String>,
    parentCommentId: Long,
    viewModel: ContentsSliderViewModel,
    contentIdentifier: ContentIdentifier
) {
    // -1 means the comment has no parent
    val parentCommentIdOrNull = if (parentCommentId == -1L) null else parentCommentId
    // Example: parentCommentId -1 is sent as null, 42 as 42. A null database throws at the !!
    // before any request is made.
    val response =
        SmakerService.loadComments(database!!, comment, imageIds, parentCommentIdOrNull)
    if (response.isSuccess) {
        val uiSelectionState = viewModel.selectionState
        uiSelectionState.removeImages(contentIdentifier.id, imageIds = imageIds)
        // Runs only when an entry exists for this content id; the raw parentCommentId, even -1, is
        // passed on here.
        viewModel.selectionState.comments[contentIdentifier.id]?.let {
            viewModel.selectionState.comments[contentIdentifier.id] =
                it.copy(
                    commentContent = CommentsState.withDraft(
                        cc = it.commentContent,
                        parentCommentId = parentCommentId,
                        msg = null
                    )
                )
        }

        // The entry is read again rather than reusing the previous one, so this copy keeps the
        // commentContent change just written.
        viewModel.selectionState.comments[contentIdentifier.id]?.let {
            viewModel.selectionState.comments[contentIdentifier.id] =
                it.copy(
                    currentlyRunningCreateNewComment =
                    it.currentlyRunningCreateNewComment - parentCommentId
                )
        }
        viewModel.sendEvent(
            RecipeContentTypeEvent(
                recipeId = contentIdentifier.id,
                contentType = contentIdentifier.type,
            )
        )
    } else {
        // Failure removes the parent id from currentlyRunningCreateNewComment as success does.
        viewModel.selectionState.comments[contentIdentifier.id]?.let {
            viewModel.selectionState.comments[contentIdentifier.id] =
                it.copy(
                    currentlyRunningCreateNewComment =
                    it.currentlyRunningCreateNewComment - parentCommentId
                )
        }
        viewModel.sendEvent(UpdateCommentSection(contentIdentifier.id))
        // The cause must be non-null on failure, or the !! throws before the snackbar event is
        // sent.
        viewModel.sendEvent(ShowSnackBar2(response.cause!!, null))
    }
}
