/*
 * Settings screen state carrying no data; handleState ignores it.
 */
package pl.obsalix.smaker.settings

data class ViewState(val empty: Unit = Unit)
