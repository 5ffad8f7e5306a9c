/*
 * The two photo sources the picker can be launched with, camera or gallery.
 */
package pl.obsalix.smaker.bottomsheet.photo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoSource {
	CAMERA,
	GALLERY;

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

}
