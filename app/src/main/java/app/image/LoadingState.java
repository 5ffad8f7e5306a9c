/*
 * Four loading states, Loading, Idle, Empty and Error, in that declaration order.
 */
package app.image;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadingState {
    Loading,
    Idle,
    Empty,
    Error;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
