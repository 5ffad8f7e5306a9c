package pl.obsalix.smaker.notification.action

import androidx.annotation.Keep

import appaction.AppAction

@Keep
data class OpenConversationAppAction(
    val userId: Long,
    val chatId: Long,
    override val notificationId: Long?
) : AppAction()
