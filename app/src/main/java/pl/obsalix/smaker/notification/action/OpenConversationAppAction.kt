/*
 * Carries the user and chat ids, plus an optional notification id, for an open-app action.
 */
package pl.obsalix.smaker.notification.action

import androidx.annotation.Keep

import app.action.OpenAppAction as AppAction

@Keep
data class OpenConversationAppAction(
    val userId: Long,
    val chatId: Long,
    override val notificationId: Long?
) : AppAction()
