/*
 * Calendar screen state; null plannedDays means loading, and selectedDays is a mutable list shared
 * by reference.
 */
package pl.obsalix.smaker.planner.calendar

import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem

import java.time.LocalDate

data class ViewState(
    val plannedDays: List<LocalDate>?,
    val items: List<PlannerAdapterItem>?,
    val selectedDays: MutableList<LocalDate> = mutableListOf(),
)
