/*
 * Parameterless back-navigation action, shared through one static instance rather than new
 * objects.
 */
package pl.obsalix.smaker.notification.list;

public final class NavigateBack extends NotificationListAction {
    public static final NavigateBack instance = new NavigateBack();
}
