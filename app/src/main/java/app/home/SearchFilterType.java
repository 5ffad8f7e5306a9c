/*
 * Enum with one constant, RecipeCategoryFilter; its entries list is built from values() when the
 * class loads.
 */
package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFilterType {
    RecipeCategoryFilter;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
