/*
 * Callback bound to a fixed actionId that forwards a clicked DayItem's date or a bound
 * DayViewContainer to the view model. For any other id it treats the value as a reminder option
 * index.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.calendar.DayItem
import pl.obsalix.smaker.planner.calendar.DayViewContainer

class CookingPlannerEditSelectionHandler(
    val fragment: CookingPlannerEditFragment,
    private val actionId: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (actionId) {
            0 -> fragment.viewModel.handleAction(OnItemClick((value as DayItem).date))
            1 -> fragment.viewModel.handleAction(
                OnCalendarBind(dayContainer = value as DayViewContainer)
            )
            else -> {
                // Option 0 picks today, 1 the day before the selected day and 2 the selected day;
                // any other index leaves reminderDay unchanged but still refreshes the hours and
                // saves.
                when (value as Int) {
                    0 -> fragment.reminderDay = fragment.now.toLocalDate()
                    1 -> fragment.reminderDay = fragment.selectedDay.minusDays(1)
                    2 -> fragment.reminderDay = fragment.selectedDay
                }
                fragment.updateReminderHours()
                fragment.saveReminder()
            }
        }
    }
}
