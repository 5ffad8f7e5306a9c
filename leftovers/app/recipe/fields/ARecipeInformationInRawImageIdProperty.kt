/*
 * Returns the recipe information's rawImageId unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawImageIdProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawImageId }
}
