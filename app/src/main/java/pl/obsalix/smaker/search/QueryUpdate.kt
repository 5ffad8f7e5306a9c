/*
 * UI event with the typed query; blank text clears the search.
 */
package pl.obsalix.smaker.search


data class QueryUpdate(val query: String): UiEvent()
