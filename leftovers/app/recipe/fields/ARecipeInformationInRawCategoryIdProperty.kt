/*
 * Returns the recipe information's rawCategoryId unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawCategoryIdProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawCategoryId }
}
