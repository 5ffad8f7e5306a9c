/*
 * Returns the recipe information's rawTitle unchanged, possibly null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawTitleProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawTitle }
}
