/*
 * Enum with the single target kind User, plus its entries list.
 */
package pl.obsalix.smaker.reader.executors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExecutorTargetType {
    User;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
