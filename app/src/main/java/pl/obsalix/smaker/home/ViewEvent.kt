/*
 * Base of the home screen's events: UI events (item, author, paper and show-more clicks, page
 * selection, refresh, retry, filters) that HomeViewModel.handleEvent dispatches on, and the
 * load results (changed databases and filters, load errors) that HomeReducer folds into the state.
 */
package pl.obsalix.smaker.home

abstract class ViewEvent
