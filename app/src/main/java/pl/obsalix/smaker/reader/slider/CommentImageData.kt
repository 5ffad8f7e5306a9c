/*
 * Pairs a comment image id with the id of the comment it belongs to.
 */
package pl.obsalix.smaker.reader.slider

data class CommentImageData(
    val imageId: String,
    val parentCommentId: Long
)
