/*
 * Comment event for a successful image upload, carrying the recipe id and a traffic value string.
 */
package pl.obsalix.smaker.reader.slider

data class CommentImageUploadSuccess(
    val recipeId: Long,
    val trafficValue: String
) : CommentEvent()
