/*
 * Reads a first-level tag's rawName into a local and returns it, null included.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeTagFirstLevel

object ARecipeTagFirstLevelRawNameProperty {
    fun get(recipe: ARecipeTagFirstLevel): String? {
        val rawName: String? = recipe.rawName
        return rawName
    }
}
