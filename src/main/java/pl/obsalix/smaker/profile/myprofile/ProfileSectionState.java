/*
 * Two field-less instances; with no equals override they are told apart only by identity.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class ProfileSectionState extends com.google.android.play.core.appupdate.b_2 {

  public static final ProfileSectionState INSTANCE_B = new ProfileSectionState();

  public static final ProfileSectionState INSTANCE_C = new ProfileSectionState();

}
