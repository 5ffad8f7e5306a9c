/*
 * Whether the signed-in user likes a piece of content.
 */
package social

data class LikeState(val isLiked: Boolean)
