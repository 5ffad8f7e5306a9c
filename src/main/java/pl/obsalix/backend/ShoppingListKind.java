/*
 * Two kinds of list, with an entries view built once from values().
 */
package pl.obsalix.backend;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum ShoppingListKind {
    Cookbooks,
    ShoppingLists;

    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());
}
