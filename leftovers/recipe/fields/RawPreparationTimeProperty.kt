/*
 * Holds one shared reference to ARecipe's rawPreparationTime property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawPreparationTimeProperty {
    val instance = ARecipe::rawPreparationTime
}
