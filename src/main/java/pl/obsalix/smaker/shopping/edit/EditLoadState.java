/*
 * Load status values for the edit screen: loading, loaded, loaded with an error, or error.
 */
package pl.obsalix.smaker.shopping.edit;

import enums.EnumEntryList;
import app.signals.EnumEntriesHelper;

public enum EditLoadState {
    Loading,
    Loaded,
    LoadedError,
    Error;

    private static final EnumEntryList $ENTRIES = EnumEntriesHelper.entriesOf(values());

    private EditLoadState() {
    }
}
