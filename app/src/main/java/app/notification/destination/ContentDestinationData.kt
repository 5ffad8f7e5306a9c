/*
 * Notification destination carrying a content item's id, type, title and optional image id.
 */
package app.notification.destination

import pl.obsalix.backend.pojo.notification.data.DestinationContentType

data class ContentDestinationData(
        val contentId: Long,
        val contentType: DestinationContentType,
        val contentImageId: String?,
        val contentTitle: String
): DestinationData
