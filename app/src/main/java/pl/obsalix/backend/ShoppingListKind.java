/*
 * Two kinds of list, with an entries view built once from values().
 */
package pl.obsalix.backend;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShoppingListKind {
    Cookbooks,
    ShoppingLists;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
