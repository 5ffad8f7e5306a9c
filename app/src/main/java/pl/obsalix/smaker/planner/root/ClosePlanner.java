/*
 * Stateless PlannerEvent singleton, shared through INSTANCE, carrying no data.
 */
package pl.obsalix.smaker.planner.root;

public final class ClosePlanner extends PlannerEvent {
    public static final ClosePlanner INSTANCE = new ClosePlanner();
}
