/*
 * UI event with the typed query; blank text clears the search.
 */
package pl.obsalix.smaker.search

import event.UiEvent

data class QueryUpdate(val query: String): UiEvent()
