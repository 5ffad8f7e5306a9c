/*
 * Field-less event shared as one instance and compared by identity.
 */
package pl.obsalix.smaker.profile;

public final class NotificationsDisplayedEvent extends com.bumptech.glide.c_2 {

  public static final NotificationsDisplayedEvent INSTANCE = new NotificationsDisplayedEvent();

}
