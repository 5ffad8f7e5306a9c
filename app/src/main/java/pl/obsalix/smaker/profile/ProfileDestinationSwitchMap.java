/*
 * Lookup table from a ProfileDestination ordinal to a case number: PrivacyPolicy 1, Login 2,
 * Logout 3, MyProfile 4, Settings 5, MyProfileSummary 6, Notifications 7, EarnWithSmaker 8. These
 * numbers follow this listing, not the ordinals or the ids. For example, MyProfile has ordinal 0
 * and id 0 but maps to 4.
 */
package pl.obsalix.smaker.profile;

public abstract class ProfileDestinationSwitchMap {

  public static final int[] $SwitchMap$pl$obsalix$smaker$profile$ProfileDestination;

  static {
    final int[] map = new int[ProfileDestination.values().length];
    // A separate try per entry means a constant missing at runtime only leaves its slot at 0
    // instead of failing class initialization.
    try {
      map[ProfileDestination.PrivacyPolicy.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.Login.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.Logout.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileDestination.MyProfile.ordinal()] = 4;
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
