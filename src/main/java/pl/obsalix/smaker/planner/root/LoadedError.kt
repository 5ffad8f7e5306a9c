/*
 * Records a failed load with its optional cause and spinner position.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.smaker.planner.root.PlannerState

data class LoadedError(
    val cause: Throwable?,
    val spinnerPosition: Int,
) : PlannerState()
