/*
 * Action asking the screen to scroll the given calendar to a month.
 */
package pl.obsalix.smaker.planner.calendar

import com.kizitonwose.calendarview.CalendarView

import java.time.YearMonth

data class ScrollMonth(val calendar: CalendarView, val month: YearMonth) : CalendarAction()
