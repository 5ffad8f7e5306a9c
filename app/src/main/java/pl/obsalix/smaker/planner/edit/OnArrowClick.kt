/*
 * Asks to move the calendar to a month after an arrow press.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import com.kizitonwose.calendarview.CalendarView
import java.time.YearMonth

data class OnArrowClick(val calendar: CalendarView, val month: YearMonth) : PlannerEditAction()
