/*
 * Click handler shared by profile rows. The integer fixed at construction picks which
 * ProfileDestination is passed to the adapter's callback. Code 3 also logs a notifications-click
 * analytics event before passing its destination.
 */
package pl.obsalix.smaker.profile

import analytics.AnalyticsEvent
import analytics.Analytics
import android.view.View

class ProfileClickListener(private val host: MultiSectionAdapter,
                           private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any code other than 0 to 4, negatives included, falls through to Settings.
        when (action) {
            0 -> (host.callback as ProfileRootEventForwarder)(ProfileDestination.EarnWithSmaker)
            1 -> (host.callback as ProfileRootEventForwarder)(ProfileDestination.Logout)
            2 -> (host.callback as ProfileRootEventForwarder)(ProfileDestination.MyProfile)
            3 -> {
                Analytics.logEvent(view.context, AnalyticsEvent.PROFILE_NOTIFICATIONS_CLICK)
                (host.callback as ProfileRootEventForwarder)(ProfileDestination.Notifications)
            }
            4 -> (host.callback as ProfileRootEventForwarder)(ProfileDestination.PrivacyPolicy)
            else -> (host.callback as ProfileRootEventForwarder)(ProfileDestination.Settings)
        }
    }
}
