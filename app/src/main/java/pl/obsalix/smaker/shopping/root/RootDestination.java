/*
 * Navigation targets from the shopping root; the shopping list is the only value.
 */
package pl.obsalix.smaker.shopping.root;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RootDestination {
    ShoppingList;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private RootDestination() {
    }
}
