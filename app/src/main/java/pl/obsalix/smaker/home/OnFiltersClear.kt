/*
 * Event asking to clear home filters for one category.
 */
package pl.obsalix.smaker.home


data class OnFiltersClear(val categoryId: String) : ViewEvent()
