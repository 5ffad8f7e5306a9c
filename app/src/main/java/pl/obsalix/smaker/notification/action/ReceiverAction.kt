/*
 * Base of the notification actions that NotificationActionReceiver handles itself.
 */
package pl.obsalix.smaker.notification.action

abstract class ReceiverAction : NotificationAction()
