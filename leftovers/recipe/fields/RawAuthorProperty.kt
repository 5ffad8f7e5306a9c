/*
 * Holds one shared reference to ARecipe's rawAuthor property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawAuthorProperty {
    val instance = ARecipe::rawAuthor
}
