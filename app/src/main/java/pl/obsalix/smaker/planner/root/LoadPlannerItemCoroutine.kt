/*
 * Suspending action that sends the planner item id to unfollowAccount; on success it reloads the
 * planner at the current spinner position, otherwise it reduces the state with an Error holding
 * the cause and the id.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.SmakerService

class LoadPlannerItemCoroutine(
    val plannerItemId: Long,
    private val viewModel: PlannerViewModel
) {
    suspend operator fun invoke() {
        with(SmakerService.unfollowAccount(plannerItemId)) {
            if (isSuccess) {
                viewModel.loadPlanner((viewModel.currentState() as PlannerViewState).spinnerPosition)
            } else {
                viewModel.setState(reduce(viewModel.currentState() as PlannerViewState, Error(cause!!, plannerItemId)))
            }
        }
    }
}
