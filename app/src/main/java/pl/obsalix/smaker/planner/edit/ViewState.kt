/*
 * Snapshot of the planner edit screen: load state, day list, reminder mail settings, the selected
 * planner item and an optional failure cause.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import java.time.LocalDate
import pl.obsalix.smaker.planner.calendar.DayViewContainer
import java.time.LocalDateTime

data class ViewState(
    val state: LoadState,
    val days: List<LocalDate>,
    var isMailEnabled: Boolean,
    var previousDayContainer: DayViewContainer?,
    var mailDateTime: LocalDateTime?,
    var plannerItem: PlannerItem?,
    val cause: Throwable?
)
