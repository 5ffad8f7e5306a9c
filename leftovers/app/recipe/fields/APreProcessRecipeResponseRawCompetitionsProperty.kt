/*
 * Returns the preprocess response's rawCompetitions list unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.APreProcessRecipeResponse

object APreProcessRecipeResponseRawCompetitionsProperty {
    fun get(recipe: APreProcessRecipeResponse): List<*>? { return recipe.rawCompetitions }
}
