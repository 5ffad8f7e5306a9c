/*
 * The two photo sources the picker can be launched with, camera or gallery.
 */
package pl.obsalix.smaker.bottomsheet.photo;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum PhotoSource {
	CAMERA,
	GALLERY;

	private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

}
