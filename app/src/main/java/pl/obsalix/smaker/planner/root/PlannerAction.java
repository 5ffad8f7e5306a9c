/*
 * Empty abstract base for planner actions such as ClearSelection and ConfirmPlan.
 */
package pl.obsalix.smaker.planner.root;

public abstract class PlannerAction {
}
