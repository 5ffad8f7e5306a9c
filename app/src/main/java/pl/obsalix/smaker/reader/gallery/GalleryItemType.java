/*
 * Enumerates the three gallery item kinds, Placeholder, Image and CommentWithUser, with an entries
 * list and an empty Companion object.
 */
package pl.obsalix.smaker.reader.gallery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GalleryItemType {
    Placeholder,
    Image,
    CommentWithUser;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final GalleryItemTypeCompanion Companion = new GalleryItemTypeCompanion();
}
