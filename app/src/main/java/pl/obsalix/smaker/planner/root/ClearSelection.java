/*
 * Stateless PlannerAction singleton, shared through INSTANCE, carrying no data.
 */
package pl.obsalix.smaker.planner.root;

public final class ClearSelection extends PlannerAction {
    public static final ClearSelection INSTANCE = new ClearSelection();
}
