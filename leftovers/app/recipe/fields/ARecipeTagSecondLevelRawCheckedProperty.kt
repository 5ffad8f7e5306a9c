/*
 * Returns a second-level tag's rawChecked string unchanged, possibly null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeTagSecondLevel

object ARecipeTagSecondLevelRawCheckedProperty {
    fun get(recipe: ARecipeTagSecondLevel): String? { return recipe.rawChecked }
}
