/*
 * Base of the search screen's UI events (query and filter updates, content, save, author and
 * filter clicks) that SearchViewModel.dispatch handles.
 */
package pl.obsalix.smaker.search

abstract class UiEvent
