/*
 * Asks for the given calendar view to scroll to the month.
 */
package pl.obsalix.smaker.planner.edit

import com.kizitonwose.calendarview.CalendarView
import java.time.YearMonth

data class ScrollToMonth(val calendar: CalendarView, val month: YearMonth): EditState()
