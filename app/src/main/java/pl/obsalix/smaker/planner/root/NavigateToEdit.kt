/*
 * View effect asking to open the editor for one planner item; equality and hashCode depend only on
 * that item, and the class must match exactly.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.pojo.cookingplanner.PlannerItem

class NavigateToEdit(val plannerItem: PlannerItem) : PlannerAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NavigateToEdit

        return plannerItem == other.plannerItem
    }

    override fun hashCode() = plannerItem.hashCode()
    override fun toString() = "NavigateToEditFragment(plannerItem=$plannerItem)"
}
