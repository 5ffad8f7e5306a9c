/*
 * Kinds of report, each carrying the lowercase string that getType returns; for example Comment
 * gives "comment".
 */
package pl.obsalix.smaker.bottomsheet.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportType {
	Comment("comment"),
	Content("content"),
	User("user");

	public final String getType() {
		return type;
	}

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String type;

	ReportType(final String type) {
		this.type = type;
	}

}
