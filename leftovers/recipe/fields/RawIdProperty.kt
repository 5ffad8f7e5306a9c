/*
 * Holds one shared reference to ARecipe's rawId property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawIdProperty {
    val instance = ARecipe::rawId
}
