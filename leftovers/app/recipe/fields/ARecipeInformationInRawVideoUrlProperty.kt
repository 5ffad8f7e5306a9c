/*
 * Returns the recipe information's rawVideoUrl unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawVideoUrlProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawVideoUrl }
}
