/*
 * Lists the filter row kinds Photo, SelectFilter and Loader, with an entries list kept in
 * declaration order.
 */
package pl.obsalix.smaker.search.filters.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterListType {
    Photo,
    SelectFilter,
    Loader;

    private static final EnumEntries<FilterListType> entries;

    static {
        entries = EnumEntriesKt.enumEntries(FilterListType.values());
    }

    private FilterListType() {
    }
}
