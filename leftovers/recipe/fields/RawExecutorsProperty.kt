/*
 * Holds one shared reference to ARecipe's rawExecutors property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawExecutorsProperty {
    val instance = ARecipe::rawExecutors
}
