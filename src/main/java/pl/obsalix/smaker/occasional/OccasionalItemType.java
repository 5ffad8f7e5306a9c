/*
 * Row kinds for the occasional content list: content or ad.
 */
package pl.obsalix.smaker.occasional;

import app.signals.EnumEntriesHelper;

public enum OccasionalItemType {
  Content,
  Ad;
  private static final af.a_2 entries = EnumEntriesHelper.entries(values());
}
