/*
 * Fetches the next comments page, clears the recipe's see-more progress flag, then asks the view
 * to refresh its comment section.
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
        val comments = state.comments
        // Only an existing entry is changed; a recipe without one stays absent.
        comments[recipeId]?.let {
            comments[recipeId] = it.copy(showSeeMoreProgressBar = false)
        }
        // The refresh is sent either way; failure also shows a snackbar with the cause.
        if (result.isSuccess()) {
            viewModel.sendEvent(UpdateCommentSection(recipeId))
        } else {
            viewModel.sendEvent(UpdateCommentSection(recipeId))
            viewModel.sendEvent(ShowSnackBar2(result.cause!!, null))
        }
    }

}
