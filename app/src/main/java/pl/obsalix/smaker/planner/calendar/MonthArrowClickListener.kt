/*
 * Moves the calendar one month back or forward when a header arrow is tapped, handing the target
 * month and the calendar view to the planner view's arrow callback.
 */
package pl.obsalix.smaker.planner.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

internal class MonthArrowClickListener(val plannerView: PlannerCalendarView,
                                       val calendarMonth: CalendarMonth,
                                       private val directionPrevious: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 moves to the previous month, any other value to the next one
        when (directionPrevious) {
            // YearMonth arithmetic rolls over years, so January minus one month gives December of
            // the previous year.
            0 -> plannerView.onArrowClick.invoke(plannerView.binding.calendarView, calendarMonth.yearMonth.minusMonths(1))
            else -> plannerView.onArrowClick.invoke(plannerView.binding.calendarView, calendarMonth.yearMonth.plusMonths(1))
        }
    }
}
