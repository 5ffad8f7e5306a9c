/*
 * Turns a view click into an action on the fragment's view model, picking the action from the
 * clickKind fixed at construction.
 */
package pl.obsalix.smaker.cookbooks.content

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.View

class CookBookContentClickListener(val fragment: CookBookContentFragment, val clickKind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(clickKind) {
            0 -> fragment.viewModel.handleAction(BackClick.INSTANCE)
            1 -> fragment.viewModel.handleAction(EditClick.INSTANCE)
            // Only kind 2 also sends the cookbook like-click analytics event before its action;
            // any value other than 0, 1 or 2, negatives included, falls through to ShareClick.
            2 -> {
                Analytics.send(fragment.requireContext(), AnalyticsEvent.COOKBOOK_LIKE_CLICK)
                fragment.viewModel.handleAction(LikeClick.INSTANCE)
            }
            else -> fragment.viewModel.handleAction(ShareClick.INSTANCE)
        }
    }

}
