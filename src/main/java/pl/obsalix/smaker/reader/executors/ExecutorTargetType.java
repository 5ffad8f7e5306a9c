/*
 * Enum with the single target kind User, plus its entries list.
 */
package pl.obsalix.smaker.reader.executors;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum ExecutorTargetType {
    User;

    private static final EnumEntries $ENTRIES = EnumEntriesHelper.entriesOf(values());
}
