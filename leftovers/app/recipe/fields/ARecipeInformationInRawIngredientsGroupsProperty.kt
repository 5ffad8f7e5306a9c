/*
 * Returns the recipe information's rawIngredientsGroups list unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawIngredientsGroupsProperty {
    fun get(recipe: ARecipeInformationIn): List<*>? { return recipe.rawIngredientsGroups }
}
