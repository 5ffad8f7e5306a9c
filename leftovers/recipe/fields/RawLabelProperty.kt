/*
 * Holds one shared reference to ARecipe's rawLabel property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawLabelProperty {
    val instance = ARecipe::rawLabel
}
