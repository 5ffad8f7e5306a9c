/*
 * Comment event reporting the Throwable that stopped an image upload for a recipe id.
 */
package pl.obsalix.smaker.reader.slider

data class CommentImageUploadFiled(
    val recipeId: Long,
    val cause: Throwable
) : CommentEvent()
