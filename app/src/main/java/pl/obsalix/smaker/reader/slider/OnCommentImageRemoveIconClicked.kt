/*
 * Action that removes an attached comment image from a recipe's comments.
 */
package pl.obsalix.smaker.reader.slider


data class OnCommentImageRemoveIconClicked(
    val recipeId: Long,
    val commentRemoteImage: ContentsSlider.CommentRemoteImage
) : SliderState()
