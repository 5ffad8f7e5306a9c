/*
 * Event carrying the planner item the user swiped to edit.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.pojo.cookingplanner.PlannerItem

data class OnEditSwipe(val plannerItem: PlannerItem) : PlannerEvent()
