/*
 * Message asking to reset filters; the view model never reads id and always restores the empty
 * latestFiltersKey selection.
 */
package pl.obsalix.smaker.latest


data class ClearFiltersEvent(val id: String) : LatestRecipesEvent() {
    override fun toString(): String = "OnFiltersClear(id=$id)"
}
