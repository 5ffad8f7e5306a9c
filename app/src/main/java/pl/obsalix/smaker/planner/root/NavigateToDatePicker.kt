/*
 * View effect carrying planner items and an optional day list for the date picker, with value
 * equality over both.
 */
package pl.obsalix.smaker.planner.root

import java.time.LocalDate
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem

class NavigateToDatePicker(val items: List<PlannerAdapterItem>, val days: List<LocalDate>?) : PlannerAction() {
    override fun equals(other: Any?) = if (this === other) true else
        if (javaClass != other?.javaClass) false else (other as NavigateToDatePicker).let {
            days == it.days && items == it.items
        }

    /**
     * A null days list counts as 0, so the hash is the items' hash plus 31 times the days hash.
     */
    override fun hashCode() = items.hashCode() + (days?.hashCode() ?: 0) * 31

    override fun toString() = "NavigateToDatePicker(days=$days, items=$items)"
}
