/*
 * Stateless PlannerAction singleton, shared through INSTANCE, carrying no data.
 */
package pl.obsalix.smaker.planner.root;

public final class ConfirmPlan extends PlannerAction {
    public static final ConfirmPlan INSTANCE = new ConfirmPlan();
}
