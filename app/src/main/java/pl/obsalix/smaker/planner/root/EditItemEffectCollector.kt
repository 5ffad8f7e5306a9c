/*
 * Handles a NavigateToEdit effect by opening the edit screen for its planner item and then logging
 * the edit-click analytics event.
 */
package pl.obsalix.smaker.planner.root

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import pl.obsalix.smaker.ActionGlobalCookingPlannerEditFragmentCopy
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle

class EditItemEffectCollector(
    private val fragment: CookingPlannerRootFragment,
    private val viewEffect: NavigateToEdit,
) {
    operator fun invoke() {
        // The edit bundle gets null as its first argument and the effect's item as its second.
        fragment.findNavController().navigate(
            ActionGlobalCookingPlannerEditFragmentCopy(
                CookingPlannerEditBundle(
                    null,
                    viewEffect.plannerItem
                )
            )
        )
        Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.PLANNER_ITEM_EDIT_CLICK)
    }
}
