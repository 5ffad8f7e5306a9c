/*
 * Load status values for the edit screen: loading, loaded, loaded with an error, or error.
 */
package pl.obsalix.smaker.shopping.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditLoadState {
    Loading,
    Loaded,
    LoadedError,
    Error;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private EditLoadState() {
    }
}
