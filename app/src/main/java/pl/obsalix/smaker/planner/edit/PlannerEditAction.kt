/*
 * Base of the planner edit screen's actions (day and arrow clicks, calendar binding, reminder
 * switch and mail date, plan click, initial item) that CookingPlannerEditViewModel.handleAction
 * dispatches on.
 */
package pl.obsalix.smaker.planner.edit

abstract class PlannerEditAction
