/*
 * Holds one shared reference to ARecipe's rawDescription property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawDescriptionProperty {
    val instance = ARecipe::rawDescription
}
