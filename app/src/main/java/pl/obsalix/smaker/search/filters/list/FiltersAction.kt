/*
 * Base of the filters list screen's user actions (filter and photo clicks, selection updates and
 * the FilterListAction singletons) that FiltersListViewModel.onAction dispatches on.
 */
package pl.obsalix.smaker.search.filters.list

abstract class FiltersAction
