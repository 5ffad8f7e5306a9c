/*
 * Sign-in and load status values: not signed in, loading, loaded, loaded with an error, or error.
 */
package pl.obsalix.smaker.shopping.root;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignInLoadState {
    NotSignedIn,
    Loading,
    Loaded,
    LoadedError,
    Error;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private SignInLoadState() {
    }
}
