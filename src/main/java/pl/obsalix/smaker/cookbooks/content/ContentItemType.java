/*
 * Three content list row kinds; their ordinals index the switch map arrays, and
 * ContentTypeResolver.typeOf chooses among them.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum ContentItemType {
   Header,
   ContentItem,
   Ad;

   private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

   public static final ContentTypeCompanion Companion = new ContentTypeCompanion();

   ContentItemType() {
   }

}
