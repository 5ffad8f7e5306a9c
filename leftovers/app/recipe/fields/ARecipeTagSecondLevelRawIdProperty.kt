/*
 * Returns a second-level tag's rawId unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeTagSecondLevel

object ARecipeTagSecondLevelRawIdProperty {
    fun get(recipe: ARecipeTagSecondLevel): String? { return recipe.rawId }
}
