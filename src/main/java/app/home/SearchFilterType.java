/*
 * Enum with one constant, RecipeCategoryFilter; its entries list is built from values() when the
 * class loads.
 */
package app.home;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum SearchFilterType {
    RecipeCategoryFilter;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesHelper.enumEntries(values());
    }
}
