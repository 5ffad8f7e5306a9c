/*
 * Stateless PlannerEvent singleton, shared through INSTANCE, carrying no data.
 */
package pl.obsalix.smaker.planner.root;

public final class OpenPlanner extends PlannerEvent {
    public static final OpenPlanner INSTANCE = new OpenPlanner();
}
