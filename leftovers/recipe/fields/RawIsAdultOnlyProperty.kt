/*
 * Holds one shared reference to ARecipe's rawIsAdultOnly property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawIsAdultOnlyProperty {
    val instance = ARecipe::rawIsAdultOnly
}
