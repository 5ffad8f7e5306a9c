/*
 * Row kinds for the occasional content list: content or ad.
 */
package pl.obsalix.smaker.occasional;

import kotlin.enums.EnumEntriesKt;

public enum OccasionalItemType {
  Content,
  Ad;
  private static final af.a_2 entries = EnumEntriesKt.enumEntries(values());
}
