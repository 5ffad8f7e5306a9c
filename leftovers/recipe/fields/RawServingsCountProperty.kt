/*
 * Holds one shared reference to ARecipe's rawServingsCount property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawServingsCountProperty {
    val instance = ARecipe::rawServingsCount
}
