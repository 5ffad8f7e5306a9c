/*
 * Navigation targets from the shopping root; the shopping list is the only value.
 */
package pl.obsalix.smaker.shopping.root;

import enums.EnumEntryList;
import app.signals.EnumEntriesHelper;

public enum RootDestination {
    ShoppingList;

    private static final EnumEntryList $ENTRIES = EnumEntriesHelper.entriesOf(values());

    private RootDestination() {
    }
}
