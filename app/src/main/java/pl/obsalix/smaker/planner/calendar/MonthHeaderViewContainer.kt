/*
 * Holds the calendar's month header views, which are the title text and the two arrow buttons,
 * each read through a fresh week binding of the same view.
 */
package pl.obsalix.smaker.planner.calendar

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.binding.CalendarDayBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthHeaderViewContainer(
    view: View
) :
    ViewContainer(view) {
    val headerText: TextView = CalendarDayBinding.bindCalendarWeek(view).labelView as TextView
    val arrowLeft: Button = CalendarDayBinding.bindCalendarWeek(view).startView as Button
    val arrowRight: Button = CalendarDayBinding.bindCalendarWeek(view).endView as Button
}
