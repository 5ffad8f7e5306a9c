/*
 * Returns the recipe information's rawDescription unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawDescriptionProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawDescription }
}
