/*
 * Notification destination pointing at profiles, listed by UserId.
 */
package app.notification.destination

data class ProfileDestinationData(
        val userIds: List<Long>
): DestinationData
