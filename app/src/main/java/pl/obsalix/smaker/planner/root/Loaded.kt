/*
 * Holds the data for one loaded planner screen: list items, optional days, period length, selected
 * week start and spinner position.
 */
package pl.obsalix.smaker.planner.root

import java.time.LocalDate
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem

data class Loaded(
    val items: List<PlannerAdapterItem>,
    val days: List<LocalDate>?,
    val period: Int,
    val firstDayOfSelectedWeek: LocalDate,
    val spinnerPosition: Int,
) : PlannerStateChange()
