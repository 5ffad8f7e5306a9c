/*
 * Holds one shared reference to ARecipe's rawImageComments property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawImageCommentsProperty {
    val instance = ARecipe::rawImageComments
}
