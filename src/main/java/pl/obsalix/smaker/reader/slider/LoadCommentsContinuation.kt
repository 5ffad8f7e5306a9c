/*
 * Fetches comment items, clears the recipe's running create-comment flag, then asks the view to
 * refresh its comment section.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.database.StatefulItemsDatabase

class LoadCommentsContinuation(
    private val currentCommentDatabase : StatefulItemsDatabase,
    private val viewModel: ContentsSliderViewModel,
    private val recipeId: Long,
) {
    suspend operator fun invoke() {
        val result = currentCommentDatabase.fetchItems()
        val state = viewModel.selectionState
        val comments = state.c
        // Only an existing entry is changed; a recipe without one stays absent.
        comments[recipeId]?.let {
            comments[recipeId] = it.copy(currentlyRunningCreateNewComment = false)
        }
        // The refresh is sent either way; failure also shows a snackbar with the cause.
        if (result.isSuccess()) {
            viewModel.sendEvent(UpdateCommentSection(recipeId = recipeId))
        } else {
            viewModel.sendEvent(UpdateCommentSection(recipeId = recipeId))
            viewModel.sendEvent(ShowSnackBar2(result.cause!!, null))
        }
    }

}
