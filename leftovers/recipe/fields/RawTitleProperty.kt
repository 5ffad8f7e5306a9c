/*
 * Holds one shared reference to ARecipe's rawTitle property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawTitleProperty {
    val instance = ARecipe::rawTitle
}
