/*
 * Four visibility levels for a member. $ENTRIES holds their entry list, built once from values().
 */
package app.reflect2;

import app.enums.EntryList;
import app.signals.EnumEntriesHelper;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final EntryList $ENTRIES = EnumEntriesHelper.entriesOf(values());

    Visibility() {
    }
}
