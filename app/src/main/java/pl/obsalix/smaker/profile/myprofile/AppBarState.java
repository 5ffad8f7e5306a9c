/*
 * Three app bar states, EXPANDED, COLLAPSED and IDLE, with no data attached.
 */
package pl.obsalix.smaker.profile.myprofile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppBarState {
  EXPANDED,
  COLLAPSED,
  IDLE;

  private static final EnumEntries<AppBarState> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
