/*
 * Empty abstract base of planner events, both singletons and events with data such as DeleteSwipe.
 */
package pl.obsalix.smaker.planner.root;

public abstract class PlannerEvent {
}
