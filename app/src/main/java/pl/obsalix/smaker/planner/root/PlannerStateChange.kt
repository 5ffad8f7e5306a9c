/*
 * Base of the planner root's partial state changes (Loaded, Changed, LoadedError, Error), and
 * reduce, which applies one of them to a PlannerViewState and sets the matching PlannerState.
 */
package pl.obsalix.smaker.planner.root

abstract class PlannerStateChange

internal fun reduce(state: PlannerViewState, change: PlannerStateChange): PlannerViewState = when (change) {
    is Loaded -> state.copy(
        state = PlannerState.Loaded,
        items = change.items,
        days = change.days ?: state.days,
        period = change.period,
        firstDayOfSelectedWeek = change.firstDayOfSelectedWeek,
        spinnerPosition = change.spinnerPosition,
        cause = null,
    )
    // A null days list keeps the days already known, as a week switch sends no new ones.
    is Changed -> state.copy(
        state = PlannerState.Changed,
        itemsForSelectedWeek = change.itemsForSelectedWeek,
        days = change.days ?: state.days,
        spinnerPosition = change.spinnerPosition,
        cause = null,
    )
    is LoadedError -> state.copy(
        state = PlannerState.LoadedError,
        cause = change.cause,
        spinnerPosition = change.spinnerPosition,
    )
    is Error -> state.copy(state = PlannerState.Error, cause = change.cause, itemId = change.itemId)
    else -> state
}
