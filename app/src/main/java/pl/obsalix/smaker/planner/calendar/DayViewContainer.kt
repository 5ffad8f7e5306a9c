/*
 * Holds one day cell's views together with its selection state and selected date; day is lateinit,
 * so it must be assigned before a click handler reads it.
 */
package pl.obsalix.smaker.planner.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import java.time.LocalDate
import app.binding.CalendarDayBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(view: View, val calendarView: CalendarView) : ViewContainer(view) {
    internal lateinit var day: CalendarDay
    internal var selection = DaySelectionState.NONE
    /**
     * Refers to the container itself; DayClickListener passes it into the DayItem it reports.
     */
    val self = this@DayViewContainer
    val dateText = CalendarDayBinding.bindCalendarDay(view).labelView as TextView
    val selectionView = CalendarDayBinding.bindCalendarDay(view).startView
    val dotView = CalendarDayBinding.bindCalendarDay(view).endView
    var selectedDate: LocalDate? = null
}
