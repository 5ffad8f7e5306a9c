/*
 * Suspending action that sends the planner item id to unfollowAccount; on success it reloads the
 * planner at the current spinner position, otherwise it stores an ErrorState holding the id and
 * cause.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.SmakerService
import viewstate.withError

class LoadPlannerItemCoroutine(
    val plannerItemId: Long,
    private val viewModel: PlannerViewModel
) {
    suspend operator fun invoke() {
        with(SmakerService.unfollowAccount(plannerItemId)) {
            if (isSuccess) {
                viewModel.loadPlanner((viewModel.currentState() as PlannerViewState).spinnerPosition)
            } else {
                viewModel.setState(withError(viewModel.currentState() as PlannerViewState, ErrorState(plannerItemId, cause!!)))
            }
        }
    }
}
