/*
 * Carries the reminder mail time the user has just picked.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import java.time.LocalDateTime

data class OnMailDateChange(val date: LocalDateTime) : PlannerEditAction()
