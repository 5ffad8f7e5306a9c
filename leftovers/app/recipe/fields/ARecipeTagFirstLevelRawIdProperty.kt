/*
 * Returns a first-level tag's rawId unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeTagFirstLevel

object ARecipeTagFirstLevelRawIdProperty {
    fun get(recipe: ARecipeTagFirstLevel): String? { return recipe.rawId }
}
