/*
 * Handles clicks from list rows and picks the behaviour from the integer type set at construction.
 * Type 0 treats the argument as a notification, logs an analytics event with its type name and
 * sends a click event to the view model. Any other type treats the argument as a BaseNotification.
 */
package pl.obsalix.smaker.notification.list

import analytics.Analytics
import analytics.AnalyticsEvent
import notification.BaseNotification
import notification.Notification2

internal class ItemClickHandler(
    private val fragment: NotificationListFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            // Click on a notification item
            0 -> {
                val notification = arg as Notification2
                // requireContext throws if the fragment is not attached.
                Analytics.track(fragment.requireContext(), AnalyticsEvent.NOTIFICATION_ITEM_CLICK, notification.type.name)
                fragment.viewModel.handleAction(OnNotificationItemClicked(notification))
            }

            else -> {
                val notification = arg as BaseNotification
                // Reminders are ignored here; any other shown notification reloads the list.
                if (!notification.isReminder)
                    fragment.pagingAdapter.refresh()
            }
        }
    }
}
