/*
 * Result event for a failed first-step load, with its cause and the recipe id.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

internal data class FirstStepLoadedError(
    val cause: Throwable,
    val recipeId: Long
): HostResultEvent()
