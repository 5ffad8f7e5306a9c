/*
 * Result event for a failed last-step load, with its cause but no recipe id.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

internal data class LastStepLoadedError(
    val cause: Throwable
): HostResultEvent()
