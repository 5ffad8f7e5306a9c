/*
 * Four install states in declared order, with an entries view built once from values() when the
 * class loads.
 */
package pl.obsalix.backend;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InstallState {
    NOT_INITIALIZED,
    NOT_INSTALLED,
    INSTALLING,
    INSTALLED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
