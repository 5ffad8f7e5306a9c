package pl.obsalix.smaker.search.filters.multichoice;

/**
 * Empty base type for filter state values such as ClearSelectionState.
 */
public abstract class FilterState {
}
