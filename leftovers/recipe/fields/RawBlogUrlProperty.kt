/*
 * Holds one shared reference to ARecipe's rawBlogUrl property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawBlogUrlProperty {
    val instance = ARecipe::rawBlogUrl
}
