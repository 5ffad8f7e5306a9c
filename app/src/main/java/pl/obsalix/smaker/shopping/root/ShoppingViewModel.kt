/*
 * Holds the state of the shopping-list root screen and turns user events into service calls and
 * one-shot emits. On creation it checks sign-in and, only for a signed-in user, loads the lists in
 * viewModelScope. onEvent tracks each event and then either emits at once, starts a coroutine, or
 * does both. Every coroutine writes its result into the single shared state field through reduce,
 * so results land in whatever order the calls finish.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse

class ShoppingViewModel : BaseViewModel<ViewState, Any>() {

    init {
        // A signed-out user gets NotSignedIn at once, with no network call, and the other three
        // fields stay null.
        if (!SmakerService.isUserSignedIn()) {
            state = ViewState(SignInLoadState.NotSignedIn, null, null, null)
        } else {
            // Loading is set before the coroutine starts, so observers see it before any result
            // arrives.
            state = ViewState(SignInLoadState.Loading, null, null, null)

            viewModelScope.launch {
                val result = SmakerService.loadShoppingListsLive()
                // On success the new state is built first, then RootStateEmpty is emitted, and
                // only then is the new state assigned.
                state = if (result.isSuccess) {
                    val newState = reduce(state, Loaded(result.data!!))
                    emit(RootStateEmpty.INSTANCE)
                    newState
                } else {
                    // error!! throws if a failed response carries no error.
                    reduce(state, LoadedError(result.cause!!))
                }
            }
        }
    }

    fun onEvent(event: RootIntent) {
        // Tracking runs for every event, before and regardless of which branch handles it.
        trackEvent(event)
        when (event) {
            is ItemClick -> emit(NavigateToShoppingEdit(event.item))
            is RefreshEvent -> emit(RootStateLoading.INSTANCE)
            is OnCreateClick -> {
                emit(RootStateError.INSTANCE)

                viewModelScope.launch {
                    val response = SmakerService.loadShoppingList(event.title)

                    state = if (response.isSuccess) {
                        val newState = reduce(state, RootAnalyticsEvent.INSTANCE)
                        emit(RootStateLoading.INSTANCE)
                        newState
                    } else {
                        // Create failures record a null listId, unlike rename and clear failures.
                        reduce(state, Error(response.cause!!, null))
                    }
                }
            }

            is OnEditClick -> {
                viewModelScope.launch {
                    // Rename and clear both go through updateFromResult, so a failure is tagged
                    // with the affected list id.
                    updateFromResult(
                        response = SmakerService.updateShoppingListName(event.id, event.title),
                        listId = event.id,
                    )
                }
            }

            is DeleteSwipeEvent -> {
                viewModelScope.launch {
                    updateFromResult(
                        SmakerService.deleteShoppingList(event.id),
                        event.id,
                    )
                }
            }

            is RootEventA -> emit(RootStateLoaded.INSTANCE)

            is OnEditSwipe -> {
                emit(ShowEditDialog(event.id, event.title))
            }

            is RootEventC -> {
                // Repeats the init load but does not reset state to Loading first.
                viewModelScope.launch {
                    val result = SmakerService.loadShoppingListsLive()
                    state = if (result.isSuccess) {
                        val newState = reduce(state, Loaded(result.data!!))
                        emit(RootStateEmpty.INSTANCE)
                        newState
                    } else {
                        reduce(state, LoadedError(result.cause!!))
                    }
                }
            }

            is RootEventB -> state = reduce(state, RootAnalyticsEvent.INSTANCE)
        }
    }

    /** Folds one result into the state: a load sets the list, a failure keeps the list with its cause. */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(old: ViewState, change: RootChange): ViewState = when (change) {
        is Loaded -> ViewState(SignInLoadState.Loaded, change.list as LiveData<List<Item>>)
        is LoadedError -> ViewState(SignInLoadState.LoadedError, cause = change.cause)
        is Error -> old.copy(state = SignInLoadState.Error, listId = change.listId, cause = change.cause)
        else -> old.copy(state = SignInLoadState.Loaded, listId = null, cause = null)
    }

    /**
     * Runs inside the caller's coroutine after the suspending call returns; a success folds in
     * RootAnalyticsEvent, and a failure keeps listId with the cause.
     */
    private fun updateFromResult(response: ApiResponse<*>, listId: Long) {
        state = if (response.isSuccess) {
            reduce(state, RootAnalyticsEvent.INSTANCE)
        } else {
            reduce(state, Error(response.cause!!, listId))
        }
    }
}
