/*
 * Records a failed load with its optional cause and spinner position.
 */
package pl.obsalix.smaker.planner.root


data class LoadedError(
    val cause: Throwable?,
    val spinnerPosition: Int,
) : PlannerStateChange()
