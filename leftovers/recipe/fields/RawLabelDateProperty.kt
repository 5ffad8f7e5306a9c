/*
 * Holds one shared reference to ARecipe's rawLabelDate property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawLabelDateProperty {
    val instance = ARecipe::rawLabelDate
}
