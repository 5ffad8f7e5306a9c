/*
 * Enumerates the three gallery item kinds, Placeholder, Image and CommentWithUser, with an entries
 * list and an empty Companion object.
 */
package pl.obsalix.smaker.reader.gallery;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum GalleryItemType {
    Placeholder,
    Image,
    CommentWithUser;

    private static final EnumEntries $ENTRIES = EnumEntriesHelper.entriesOf(values());
    public static final GalleryItemTypeCompanion Companion = new GalleryItemTypeCompanion();
}
