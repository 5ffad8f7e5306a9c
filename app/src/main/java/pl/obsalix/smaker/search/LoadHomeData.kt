/*
 * UI event asking to load the home filter options again (the home error view's retry).
 */
package pl.obsalix.smaker.search

object LoadHomeData : UiEvent()
