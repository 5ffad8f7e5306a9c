/*
 * Three content list row kinds; their ordinals index the switch map arrays, and
 * ContentTypeResolver.typeOf chooses among them.
 */
package pl.obsalix.smaker.cookbooks.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentItemType {
   Header,
   ContentItem,
   Ad;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   public static final ContentTypeCompanion Companion = new ContentTypeCompanion();

   ContentItemType() {
   }

}
