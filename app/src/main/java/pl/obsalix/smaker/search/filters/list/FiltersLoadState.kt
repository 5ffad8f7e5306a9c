/*
 * Base of the filters list's load stage held in ViewState.state: the FilterListEffect singletons
 * and ErrorState.
 */
package pl.obsalix.smaker.search.filters.list

abstract class FiltersLoadState
