/*
 * Returns the recipe information's rawBlogUrl unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn

object ARecipeInformationInRawBlogUrlProperty {
    fun get(recipe: ARecipeInformationIn): String? { return recipe.rawBlogUrl }
}
