/*
 * Single shared filter-list event instance, created at class load.
 */
package pl.obsalix.smaker.search.filters.list;

public final class ClearFiltersEvent extends FilterListEvent {
    public static final ClearFiltersEvent INSTANCE;

    static {
        INSTANCE = new ClearFiltersEvent();
    }
}
