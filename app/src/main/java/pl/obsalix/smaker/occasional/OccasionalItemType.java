/*
 * Row kinds for the occasional content list: content or ad.
 */
package pl.obsalix.smaker.occasional;

import kotlin.enums.EnumEntriesKt;

public enum OccasionalItemType {
  Content,
  Ad;
  private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
