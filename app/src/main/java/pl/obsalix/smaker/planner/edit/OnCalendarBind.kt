/*
 * Records the day container holding the edited item once it is bound.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import pl.obsalix.smaker.planner.calendar.DayViewContainer

data class OnCalendarBind(val containerOfEditedItem: DayViewContainer) : PlannerEditAction()
