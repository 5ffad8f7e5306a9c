/*
 * Holds one shared reference to ARecipe's rawUrl property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawUrlProperty {
    val instance = ARecipe::rawUrl
}
