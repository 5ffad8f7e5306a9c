/*
 * Holds one shared reference to ARecipe's rawCookingTime property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawCookingTimeProperty {
    val instance = ARecipe::rawCookingTime
}
