/*
 * Four dialog states, Empty, Record, Loading and Error, with an entries list built once.
 */
package pl.obsalix.smaker.dialog;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum DialogState {
    Empty, Record, Loading, Error;
    private static final EnumEntries<DialogState> entries = EnumEntriesHelper.enumEntries(DialogState.values());
}
