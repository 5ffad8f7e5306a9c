/*
 * Turns calendar events into output effects. Each event first updates the view state and then
 * yields exactly one effect: a badge count for day taps, a month scroll for arrow taps, or
 * navigation to the shopping list carrying the planner items on the selected days.
 */
package pl.obsalix.smaker.planner.calendar

import pl.obsalix.smaker.articles.ArticleListEvent
import planner.PlannerItemKind
import viewmodel.BaseViewModel

class PlannerCalendarReducer : BaseViewModel<ViewState, CalendarAction>() {
    fun reduce(event: ArticleListEvent) {
        logEvent(event)
        sendEffect(when (event) {
            is DayItem -> {
                val container = event.currentDayContainer
                val counter = event.counter
                // Any other selection state, such as NONE, leaves the selected days untouched but
                // still emits a badge with the current count.
                if (counter == DaySelectionState.SELECTED) {
                    state.selectedDays.add(container.day.date)
                } else if (counter == DaySelectionState.UNSELECTED) {
                    state.selectedDays.remove(container.day.date)
                }
                BadgeEffect(state.selectedDays.size)
            }
            is OnArrowClick -> {
                ScrollMonth(event.calendar, event.month)
            }
            is RefreshCalendar -> {
                // Requires state.items to be non-null, and every RECIPE or PLACEHOLDER item to
                // carry data, or the !! throws.
                NavigateToShoppingList(ArrayList(state.items!!
                    .filter { planElement ->
                        val plannerItemDate = when (planElement.type) {
                            PlannerItemKind.RECIPE,
                            PlannerItemKind.PLACEHOLDER -> {
                                planElement.data!!.dateTime.toLocalDate()
                            }
                            else -> {
                                null
                            }
                        }
                        // An item is kept when its own day is selected or when its data's date is
                        // selected; for example, a recipe whose day is unselected but whose
                        // dateTime falls on a selected date is still included.
                        state.selectedDays.contains(planElement.day) || state.selectedDays.contains(plannerItemDate)
                    }
                ))
            }
            else -> return
        })
    }
}
