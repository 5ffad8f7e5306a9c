/*
 * Handles taps on calendar day cells. For days of the shown month it toggles the container's
 * selected date, asks the calendar to redraw that date, and reports the resulting selection to the
 * callback.
 */
package pl.obsalix.smaker.planner.calendar

import android.view.View
import com.kizitonwose.calendarview.model.DayOwner

internal class DayClickListener(val dayContainer: DayViewContainer,
                                val allowDeselection: Boolean,
                                val listener: (DayItem) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        val day = dayContainer.day
        dayContainer.calendarView.run {
            // Days from neighbouring months shown in the grid ignore taps and report nothing.
            if (day.owner == DayOwner.THIS_MONTH) {
                val date = dayContainer.selectedDate
                // If the already selected date is tapped and deselection is not allowed, nothing
                // changes, yet the callback below still fires with the unchanged state.
                if (date == dayContainer.day.date) {
                    if (allowDeselection) {
                        dayContainer.selectedDate = null
                        notifyDateChanged(date)
                        dayContainer.selection = DaySelectionState.UNSELECTED
                    }
                } else {
                    dayContainer.selectedDate = dayContainer.day.date
                    notifyDateChanged(dayContainer.day.date)
                    dayContainer.selection = DaySelectionState.SELECTED
                }
                val result = DayItem(dayContainer.selection, dayContainer.self)
                listener.invoke(result)
            }
        }
    }
}
