/*
 * Empty base type for filter-list events such as ClearFiltersEvent.
 */
package pl.obsalix.smaker.search.filters.list;

public abstract class FilterListEvent {
}
