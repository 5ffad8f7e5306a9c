/*
 * One list section of the home "today" page: whether its source loaded, its items, and its title
 * when the source gives one.
 */
package pl.obsalix.smaker.home

data class LoadedList<T>(val isLoaded: Boolean, val items: List<T>, val title: String? = null)
