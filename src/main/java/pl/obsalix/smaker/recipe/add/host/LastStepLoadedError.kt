/*
 * Result event for a failed last-step load, with its cause but no recipe id.
 */
package pl.obsalix.smaker.recipe.add.host

import results.HostResultEvent

internal data class LastStepLoadedError(
    val cause: Throwable
): HostResultEvent()
