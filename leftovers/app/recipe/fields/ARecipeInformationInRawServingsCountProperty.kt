/*
 * Returns the recipe information's rawServingsCount string unchanged, possibly null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawServingsCountProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawServingsCount }
}
