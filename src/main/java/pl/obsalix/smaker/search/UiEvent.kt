/*
 * Base of the search screen's UI events (query and filter updates, content, save, author and
 * filter clicks) that SearchViewModel.handleEvent dispatches on.
 */
package pl.obsalix.smaker.search

abstract class UiEvent
