/*
 * Result event pairing a failure cause with the RecipeInformation it concerns.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.smaker.recipe.add.host.HostResultEvent

data class CreateRecipeError(
        val cause: Throwable,
        val recipeInformation: RecipeInformation
) : HostResultEvent()
