/*
 * Stateless PlannerEvent singleton, shared through INSTANCE, carrying no data.
 */
package pl.obsalix.smaker.planner.root;

public final class ShowPlanner extends PlannerEvent {
    public static final ShowPlanner INSTANCE = new ShowPlanner();
}
