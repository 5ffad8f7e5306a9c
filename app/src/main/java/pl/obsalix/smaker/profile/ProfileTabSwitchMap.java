/*
 * Lookup table from a ProfileDestination ordinal to a case number: MyProfile 1, PrivacyPolicy 2,
 * Login 3, Logout 4, Settings 5, MyProfileSummary 6, Notifications 7, EarnWithSmaker 8. Its
 * numbering differs from ProfileDestinationSwitchMap, where MyProfile is 4, so the two tables are
 * not interchangeable.
 */
package pl.obsalix.smaker.profile;

public abstract class ProfileTabSwitchMap {

  public static final int[] $SwitchMap$pl$obsalix$smaker$profile$ProfileDestination;

  static {
    final int[] map = new int[ProfileDestination.values().length];
    // Each try isolates one entry, so a constant missing at runtime leaves only its slot at 0.
    try {
      map[ProfileDestination.MyProfile.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.PrivacyPolicy.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.Login.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.Logout.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.Settings.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.MyProfileSummary.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.Notifications.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.EarnWithSmaker.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$pl$obsalix$smaker$profile$ProfileDestination = map;
  }

}
