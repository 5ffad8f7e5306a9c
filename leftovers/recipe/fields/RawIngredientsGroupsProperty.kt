/*
 * Holds one shared reference to ARecipe's rawIngredientsGroups property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawIngredientsGroupsProperty {
    val instance = ARecipe::rawIngredientsGroups
}
