/*
 * Zero-argument callback that runs one of five fixed planner actions, chosen by the caseIndex
 * given at construction, against the fragment's view model, navigation or binding.
 */
package pl.obsalix.smaker.planner.root

import android.view.View
import databinding.FragmentCookingPlannerBinding
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.navigation.Page

class RootActionHandler(
    private val fragment: CookingPlannerRootFragment,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Cases 0 to 3 map to reload, show, sign-in with the planner as referer, and close; any
        // other index, for example 7, only logs the planning button analytics event.
        when (caseIndex) {
            0 -> fragment.viewModel.handleEvent(ReloadPlanner.INSTANCE)
            1 -> fragment.viewModel.handleEvent(ShowPlanner.INSTANCE)
            2 -> fragment.findNavController().navigate(ActionGlobalSignInFragment(Referer(Page.PLANNER)))
            3 -> {
                (fragment.binding as FragmentCookingPlannerBinding).progressBar.visibility = View.VISIBLE
                (fragment.binding as FragmentCookingPlannerBinding).errorView.reset()
                fragment.viewModel.handleEvent(ClosePlanner.INSTANCE)
            }

            else -> {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.PLANNER_PLANNING_BUTTON_CLICK)
            }
        }
    }
}
