/*
 * Returns the recipe information's rawPreparationTime string unchanged, possibly null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawPreparationTimeProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawPreparationTime }
}
