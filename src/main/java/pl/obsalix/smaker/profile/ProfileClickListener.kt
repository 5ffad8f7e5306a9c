/*
 * Click handler shared by profile rows. The integer fixed at construction picks which
 * ProfileDestination is passed to the adapter's kind. Code 3 also logs a notifications-click
 * analytics event before passing its destination.
 */
package pl.obsalix.smaker.profile

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.view.View

class ProfileClickListener(private val host: MultiSectionAdapter,
                           private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any code other than 0 to 4, negatives included, falls through to Settings.
        when (action) {
            0 -> host.kind(ProfileDestination.EarnWithSmaker)
            1 -> host.kind(ProfileDestination.Logout)
            2 -> host.kind(ProfileDestination.MyProfile)
            3 -> {
                AnalyticsTracker.logEvent(view.context, AnalyticsEvent.PROFILE_NOTIFICATIONS_CLICK)
                host.kind(ProfileDestination.Notifications)
            }
            4 -> host.kind(ProfileDestination.PrivacyPolicy)
            else -> host.kind(ProfileDestination.Settings)
        }
    }
}
