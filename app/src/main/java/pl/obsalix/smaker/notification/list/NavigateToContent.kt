/*
 * An effect asking to open one content item. Equality and hash depend only on contentIdentifier,
 * so two effects for the same content compare equal.
 */
package pl.obsalix.smaker.notification.list

import pl.obsalix.backend.pojo.preview.ContentIdentifier

class NavigateToContent(val contentIdentifier: ContentIdentifier) : NotificationListAction() {
    /**
     * Any other type, including a different NotificationListEffect, is never equal.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true else when (other) {
        !is NavigateToContent -> false
        else -> when {
            contentIdentifier != other.contentIdentifier -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return contentIdentifier.hashCode()
    }

    override fun toString(): String {
        return "NavigateToContent(contentIdentifier=$contentIdentifier)"
    }

}
