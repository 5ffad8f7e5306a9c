/*
 * Seven profile events with no fields. No constant overrides equals, so they differ only by
 * identity, and a newly built instance matches none of them.
 */
package pl.obsalix.smaker.profile;

public final class ProfileSimpleEvent extends ProfileEvent {

  public static final ProfileSimpleEvent LOGGED_OUT = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent OPEN_EARN_WITH_SMAKER = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent OPEN_LOGIN = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent OPEN_NOTIFICATIONS = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent OPEN_PRIVACY_SETTINGS = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent OPEN_SETTINGS = new ProfileSimpleEvent();

  public static final ProfileSimpleEvent SHOW_SAVED = new ProfileSimpleEvent();

}
