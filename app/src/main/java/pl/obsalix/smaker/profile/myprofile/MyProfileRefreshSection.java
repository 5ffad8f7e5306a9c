/*
 * Field-less event shared as one instance, sent from UserProfileAction's default branch.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class MyProfileRefreshSection extends MyProfileEvent {

  public static final MyProfileRefreshSection INSTANCE = new MyProfileRefreshSection();

}
