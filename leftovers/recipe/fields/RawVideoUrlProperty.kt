/*
 * Holds one shared reference to ARecipe's rawVideoUrl property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawVideoUrlProperty {
    val instance = ARecipe::rawVideoUrl
}
