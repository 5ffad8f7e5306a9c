/*
 * Four install states in declared order, with an entries view built once from values() when the
 * class loads.
 */
package pl.obsalix.backend;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum InstallState {
    NOT_INITIALIZED,
    NOT_INSTALLED,
    INSTALLING,
    INSTALLED;

    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());
}
