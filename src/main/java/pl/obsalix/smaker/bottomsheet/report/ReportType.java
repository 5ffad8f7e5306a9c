/*
 * Kinds of report, each carrying the lowercase string that getType returns; for example Comment
 * gives "comment".
 */
package pl.obsalix.smaker.bottomsheet.report;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum ReportType {
	Comment("comment"),
	Content("content");

	public final String getType() {
		return type;
	}

	private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

	private final String type;

	ReportType(final String type) {
		this.type = type;
	}

}
