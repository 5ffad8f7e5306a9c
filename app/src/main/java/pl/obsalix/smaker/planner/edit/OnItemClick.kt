/*
 * Reports that the user tapped the given calendar day container.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import pl.obsalix.smaker.planner.calendar.DayViewContainer

data class OnItemClick(val dayContainer: DayViewContainer) : PlannerEditAction()
