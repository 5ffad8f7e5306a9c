/*
 * Returns a second-level tag's rawName unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeTagSecondLevel

object ARecipeTagSecondLevelRawNameProperty {
    fun get(recipe: ARecipeTagSecondLevel): String? { return recipe.rawName }
}
