/*
 * Returns a first-level tag's rawItems list unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeTagFirstLevel

object ARecipeTagFirstLevelRawItemsProperty {
    fun get(recipe: ARecipeTagFirstLevel): List<*>? { return recipe.rawItems }
}
