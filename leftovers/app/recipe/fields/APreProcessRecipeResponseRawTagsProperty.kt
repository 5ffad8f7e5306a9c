/*
 * Returns the preprocess response's rawTags list unchanged, possibly null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.APreProcessRecipeResponse

object APreProcessRecipeResponseRawTagsProperty {
    fun get(recipe: APreProcessRecipeResponse): List<*>? { return recipe.rawTags }
}
