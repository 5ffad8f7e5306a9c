/*
 * Host result event for a failed recipe update, keeping the cause, the submitted information and
 * the recipe id.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.smaker.recipe.add.host.HostResultEvent

data class UpdateRecipeError(
    val cause: Throwable,
    val recipeInformation: RecipeInformation,
    val recipeId: Long
) : HostResultEvent()
