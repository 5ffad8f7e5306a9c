/*
 * Holds one shared reference to ARecipe's rawIsNonRecipe property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawIsNonRecipeProperty {
    val instance = ARecipe::rawIsNonRecipe
}
