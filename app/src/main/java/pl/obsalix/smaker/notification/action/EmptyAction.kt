/*
 * A notification action that carries no data; its only field defaults to Unit.
 */
package pl.obsalix.smaker.notification.action

import androidx.annotation.Keep

@Keep
data class EmptyAction(val empty: Unit = Unit) : NotificationAction()
