/*
 * Snapshot of the planner screen: a PlannerState plus loaded items, the selected week's items, its
 * days, period and optional item id or error cause. spinnerPosition and initialDisplay are var, so
 * they can change without a copy.
 */
package pl.obsalix.smaker.planner.root

import java.time.LocalDate
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem

data class PlannerViewState(
    val state: PlannerState,
    val items: List<PlannerAdapterItem> = emptyList(),
    val itemsForSelectedWeek: List<PlannerAdapterItem> = emptyList(),
    val days: List<LocalDate> = emptyList(),
    val period: Int = 0,
    val firstDayOfSelectedWeek: LocalDate? = null,
    var spinnerPosition: Int = 0,
    var initialDisplay: Boolean = true,
    val itemId: Long? = null,
    val cause: Throwable? = null,
) {
    /**
     * Prints under the name ViewState, not the class name.
     */
    override fun toString() =
        "ViewState(state=$state, items=$items, itemsForSelectedWeek=$itemsForSelectedWeek, days=$days, period=$period, firstDayOfSelectedWeek=$firstDayOfSelectedWeek, spinnerPosition=$spinnerPosition, initialDisplay=$initialDisplay, itemId=$itemId, cause=$cause)"
}
