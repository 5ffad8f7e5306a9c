package pl.obsalix.smaker.notification.list;

/**
 * UI Action notifier
 */
public abstract class NotificationListAction {
}
