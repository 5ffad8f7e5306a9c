/*
 * Returns the create response's rawRecipeId unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeCreateResponse

object ARecipeCreateResponseRawRecipeIdProperty {
    fun get(recipe: ARecipeCreateResponse): String? { return recipe.rawRecipeId }
}
