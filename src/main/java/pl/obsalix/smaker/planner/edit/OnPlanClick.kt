/*
 * Asks to save the bundle's item at the chosen cooking time.
 */
package pl.obsalix.smaker.planner.edit

import action.PlannerEditAction
import java.time.LocalDateTime

data class OnPlanClick(
        val plannerBundle: CookingPlannerEditBundle,
        val cookingTime: LocalDateTime,
) : PlannerEditAction()
