/*
 * Result event for a comment like, naming the content and the comment and carrying the current
 * like count.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class OnUserCommentLikeButtonClicked(
    val contentIdentifier: ContentIdentifier,
    val commentId: Long,
    val currentLikesCount: Int
) : SliderState(0)
