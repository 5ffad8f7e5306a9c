/*
 * Three field-less section instances; with no equals override they are distinguished only by
 * identity.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class MyProfileSection extends com.facebook.appevents.cloudbridge.e_2 {

  public static final MyProfileSection SECTION_J = new MyProfileSection();

  public static final MyProfileSection SECTION_K = new MyProfileSection();

  public static final MyProfileSection SECTION_L = new MyProfileSection();

}
