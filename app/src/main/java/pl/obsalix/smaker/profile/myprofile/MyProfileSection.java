/*
 * Three field-less profile events (leave, refresh own profile, reload); with no equals override they are distinguished only by
 * identity.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class MyProfileSection extends MyProfileEvent {

  public static final MyProfileSection ALL_FILTER_CLICK = new MyProfileSection();

  public static final MyProfileSection REFRESH_OWN_PROFILE = new MyProfileSection();

  public static final MyProfileSection RELOAD = new MyProfileSection();

}
