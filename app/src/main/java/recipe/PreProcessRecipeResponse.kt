/*
 * What the backend offers after the basic recipe data is sent: the tag tree and the competitions
 * the last add-recipe step shows.
 */
package recipe

import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagFirstLevel

data class PreProcessRecipeResponse(
    val tags: List<RecipeTagFirstLevel>,
    val competitions: List<Competition>
)
