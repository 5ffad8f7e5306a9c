/*
 * Base of the actions that a notification carries to NotificationActionReceiver in its intent.
 */
package pl.obsalix.smaker.notification.action

import app.action.SerializableAction

abstract class NotificationAction : SerializableAction()
