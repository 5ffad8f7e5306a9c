/*
 * Six planner states in declared order, with NotSignedIn before Loading.
 */
package pl.obsalix.smaker.planner.root;

public enum PlannerState {
    NotSignedIn,
    Loading,
    Loaded,
    Changed,
    LoadedError,
    Error
}
