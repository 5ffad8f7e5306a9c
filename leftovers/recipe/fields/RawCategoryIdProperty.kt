/*
 * Holds one shared reference to ARecipe's rawCategoryId property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawCategoryIdProperty {
    val instance = ARecipe::rawCategoryId
}
