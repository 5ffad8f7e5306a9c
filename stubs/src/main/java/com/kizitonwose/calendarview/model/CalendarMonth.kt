/*
 * Replacement for the calendar view 1.x month model: the month and its rows of seven days.
 */
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
