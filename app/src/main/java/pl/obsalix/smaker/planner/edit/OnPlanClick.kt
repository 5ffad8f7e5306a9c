/*
 * Asks to save the bundle's item at the chosen cooking time.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import java.time.LocalDateTime

data class OnPlanClick(
        val plannerBundle: CookingPlannerEditBundle,
        val cookingTime: LocalDateTime,
) : PlannerEditAction()
