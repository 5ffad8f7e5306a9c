/*
 * Four dialog states, Empty, Record, Loading and Error, with an entries list built once.
 */
package pl.obsalix.smaker.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DialogState {
    Empty, Record, Loading, Error;
    private static final EnumEntries<DialogState> entries = EnumEntriesKt.enumEntries(DialogState.values());
}
