/*
 * Stateless PlannerEvent singleton, shared through INSTANCE, carrying no data.
 */
package pl.obsalix.smaker.planner.root;

public final class ReloadPlanner extends PlannerEvent {
    public static final ReloadPlanner INSTANCE = new ReloadPlanner();
}
