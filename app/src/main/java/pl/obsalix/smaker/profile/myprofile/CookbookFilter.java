/*
 * Field-less MyProfileFilterState shared as one instance and compared by identity.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class CookbookFilter extends MyProfileFilterState {

  public static final CookbookFilter INSTANCE = new CookbookFilter();

}
