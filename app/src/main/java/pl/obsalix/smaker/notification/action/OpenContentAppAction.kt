/*
 * An app action that opens one content item, given by id and type, optionally tied to a
 * notification id.
 */
package pl.obsalix.smaker.notification.action

import app.action.OpenAppAction as AppAction

import androidx.annotation.Keep

import pl.obsalix.backend.pojo.ContentType

@Keep
data class OpenContentAppAction(
    val contentId: Long,
    val contentType: ContentType,
    override val notificationId: Long?
) : AppAction()
