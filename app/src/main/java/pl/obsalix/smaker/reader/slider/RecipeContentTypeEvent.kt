/*
 * A comment event that pairs a recipe id with its content type; equality and hashing come from
 * both fields.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.ContentType

data class RecipeContentTypeEvent(val recipeId: Long, val contentType: ContentType) : CommentEvent() {
    override fun toString(): String {
        return "CreateNewCommentSuccess(recipeId=$recipeId, contentType=$contentType)"
    }
}
