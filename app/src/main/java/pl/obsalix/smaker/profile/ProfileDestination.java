/*
 * Profile destinations, each carrying a fixed numeric id. Ids are not ordinals: no constant has id
 * 1, so Settings has ordinal 1 but id 2, and matching by id must use getId().
 */
package pl.obsalix.smaker.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileDestination {
  MyProfile(0L),
  Settings(2L),
  PrivacyPolicy(3L),
  Login(4L),
  Logout(5L),
  MyProfileSummary(6L),
  Notifications(7L),
  EarnWithSmaker(8L);

  private static final EnumEntries<ProfileDestination> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long id;

  ProfileDestination(final long id) {
    this.id = id;
  }

  public final long getId() {
    return this.id;
  }
}
