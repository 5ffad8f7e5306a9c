/*
 * Ids that AppPreferences.nextUniqueId must never hand out: notification ids fixed in code, such
 * as the widget worker's foreground notification.
 */
package pl.obsalix.backend.utils

enum class ReservedId(val id: Int) {
    WIDGET_NOTIFICATION_ID(1),
}
