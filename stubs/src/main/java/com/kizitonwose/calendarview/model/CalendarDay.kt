/*
 * Replacement for the calendar view 1.x day model: a date and which month it belongs to in the
 * grid (in-dates and out-dates fill the first and last week).
 */
package com.kizitonwose.calendarview.model

import java.time.LocalDate

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int
        get() = date.dayOfMonth
}
