/*
 * Returns the recipe information's rawPreparationStep list unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawPreparationStepProperty {
    fun get(recipe: ARecipeInformationIn): List<*>? { return recipe.rawPreparationStep }
}
