/*
 * Event that carries the clicked notification to the view model's handleAction.
 */
package pl.obsalix.smaker.notification.list

import notification.Notification2
import app.util3.TypedUtils

internal data class OnNotificationItemClicked(val notification: Notification2) : TypedUtils(9)
