/*
 * Four load states in declared order, from Loading through Error.
 */
package pl.obsalix.smaker.planner.edit;

public enum LoadState {
    Loading,
    Loaded,
    LoadedError,
    Error
}
