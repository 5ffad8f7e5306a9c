/*
 * Four loading states, Loading, Idle, Empty and Error, in that declaration order.
 */
package app.image;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum LoadingState {
    Loading,
    Idle,
    Empty,
    Error;

    private static final EnumEntries entries = EnumEntriesHelper.enumEntries(values());
}
