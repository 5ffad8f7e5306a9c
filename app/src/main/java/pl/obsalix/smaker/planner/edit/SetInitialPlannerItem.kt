/*
 * Passes in the planner item being edited, or null when there is none.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem

data class SetInitialPlannerItem(val plannerItem: PlannerItem?) : PlannerEditAction()
