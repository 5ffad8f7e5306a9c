/*
 * The key that tells planner rows apart when the list is diffed: recipe rows use the planner
 * item's id (null when there is no data), the other row types share one fixed key per type.
 */
package pl.obsalix.backend.pojo.cookingplanner

import planner.PlannerItemKind

class PlannerItemDiffKey(private val item: PlannerAdapterItem) : () -> Any? {
    override fun invoke(): Any? = when (item.type) {
        PlannerItemKind.HEADER -> "header"
        PlannerItemKind.RECIPE -> item.data?.id
        PlannerItemKind.PLANNING_BUTTON -> "planning_button"
        PlannerItemKind.PLACEHOLDER -> "placeholder"
    }
}
