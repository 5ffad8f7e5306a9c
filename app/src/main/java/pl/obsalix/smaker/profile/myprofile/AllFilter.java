/*
 * Field-less MyProfileFilterState shared as one instance and compared by identity.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class AllFilter extends MyProfileFilterState {

  public static final AllFilter INSTANCE = new AllFilter();

}
