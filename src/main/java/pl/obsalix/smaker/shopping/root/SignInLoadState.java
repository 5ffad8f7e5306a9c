/*
 * Sign-in and load status values: not signed in, loading, loaded, loaded with an error, or error.
 */
package pl.obsalix.smaker.shopping.root;

import enums.EnumEntryList;
import app.signals.EnumEntriesHelper;

public enum SignInLoadState {
    NotSignedIn,
    Loading,
    Loaded,
    LoadedError,
    Error;

    private static final EnumEntryList $ENTRIES = EnumEntriesHelper.entriesOf(values());

    private SignInLoadState() {
    }
}
