/*
 * Field-less event shared as one instance and compared by identity.
 */
package pl.obsalix.smaker.profile;

public final class NotificationsDisplayedEvent extends ProfileAction {

  public static final NotificationsDisplayedEvent INSTANCE = new NotificationsDisplayedEvent();

}
