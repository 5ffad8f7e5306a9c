/*
 * Holds one shared reference to ARecipe's rawImageId property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawImageIdProperty {
    val instance = ARecipe::rawImageId
}
