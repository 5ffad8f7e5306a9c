/*
 * Wraps several home-screen actions in one callable, choosing one by the integer kind fixed at
 * construction, so the same class can be handed to any listener that expects a () -> Unit. Kinds 0
 * and 4 or above report to the fragment's view model, kind 1 navigates, kind 2 is the toolbar's
 * search icon and kind 3 a search submitted from the toolbar.
 */
package pl.obsalix.smaker.home

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import databinding.FragmentHomeBinding
import extensions.requireMainActivity
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.AddRecipeHostAction
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.navigation.Page

class HomeRootAction(
        val fragment: HomeRootFragment,
        val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.handleEvent(OnHomeActionRequested)
            1 -> {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.ADD_RECIPE_CLICK)
                // Logged-in users go straight to adding a recipe, others have to sign in first
                val directions = if (SmakerService.isUserSignedIn()) {
                    AddRecipeHostAction(-1L)
                } else {
                    ActionGlobalSignInFragment(Referer(Page.HOME))
                }
                fragment.findNavController().navigate(directions)
            }
            // The search icon shows a back arrow while a photo is detected: it cancels the detection.
            2 -> (fragment.binding as FragmentHomeBinding).photoDetectionView.cancelDetection()
            // The submitted text opens the search screen with it.
            3 -> with(fragment.requireMainActivity().mainToolbarView.searchView) {
                pendingQuery = query.value
                navigateToSearch(false)
            }
            else -> {
                val binding = fragment.binding as FragmentHomeBinding
                val savingView = binding.savingView
                // Hiding is posted to the view's message queue, so it runs after invoke returns,
                // not during it.
                savingView.post { savingView.hide() }
                fragment.viewModel.handleEvent(OnRefreshRequested.instance)
            }
        }
    }
}
