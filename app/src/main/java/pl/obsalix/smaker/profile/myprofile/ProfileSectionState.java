/*
 * Load state of a profile section (the header and each content tab): INITIAL while it loads,
 * Loaded once it has data; ErrorState extends it with the cause and a retry. The two instances
 * have no fields and are told apart by identity.
 */
package pl.obsalix.smaker.profile.myprofile;

public class ProfileSectionState {

  public static final ProfileSectionState INITIAL = new ProfileSectionState();

  public static final ProfileSectionState Loaded = new ProfileSectionState();

}
