/*
 * Two edit list row kinds, Header at ordinal 0 and ContentItem at 1, which the EditItemType switch
 * tables index by.
 */
package pl.obsalix.smaker.cookbooks.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditItemType {
   Header,
   ContentItem;

   public static final EditTypeCompanion Companion = new EditTypeCompanion();

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   private EditItemType() {
   }
}
