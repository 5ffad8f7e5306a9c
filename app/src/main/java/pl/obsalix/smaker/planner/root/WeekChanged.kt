/*
 * Week-change update carrying the selected week's items, an optional day list and the spinner
 * position; days is null when only the week changed.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import java.time.LocalDate

data class Changed(
    val itemsForSelectedWeek: ArrayList<PlannerAdapterItem>,
    val days: List<LocalDate>?,
    val spinnerPosition: Int
) : PlannerStateChange()
