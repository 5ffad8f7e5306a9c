/*
 * Result event for a failed first-step load, with its cause and the recipe id.
 */
package pl.obsalix.smaker.recipe.add.host

import results.HostResultEvent

internal data class FirstStepLoadedError(
    val cause: Throwable,
    val recipeId: Long
): HostResultEvent()
