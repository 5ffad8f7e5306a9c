/*
 * Returns the recipe information's rawCookingTime string unchanged, possibly null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawCookingTimeProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawCookingTime }
}
