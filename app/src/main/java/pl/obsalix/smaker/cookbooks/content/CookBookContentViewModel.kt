/*
 * Holds the cookbook content screen's state and turns user actions into one-off events. On
 * creation it builds a paging source from the cookbook, a search phrase and a stored databaseId
 * kept in SavedStateHandle, and publishes the first ViewState. handleAction dispatches
 * each action and reads the current state. Most actions only emit an event; a search replaces the
 * paging source in a copied state.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService

class CookBookContentViewModel(
    val savedStateHandle: SavedStateHandle,
    cookbookBundle: CookBookContentBundle
) : BaseViewModel<ViewState, Any>() {

    init {
        val cookbook = cookbookBundle.cookbook
        val headerData = HeaderData(cookbookBundle.cookbook.title)
        // The phrase is null on first launch and holds the last search after the process is
        // re-created.
        val searchPhrase = savedStateHandle.get<String>("searchPhrase")
        val database = SmakerService.cookbookPagingSource(cookbookBundle.cookbook, searchPhrase, savedStateHandle.get<Int>("databaseId"))
        // Writes the phrase and the new source's itemCount back, so a re-created view model passes
        // the same values to cookbookPagingSource again.
        savedStateHandle["searchPhrase"] = searchPhrase
        savedStateHandle["databaseId"] = database.itemCount
        val dependencies = ContentDependencies(database, 0)
        setState(ViewState(cookbook, headerData, dependencies, null))
        // The liked-state coroutine starts only for signed-in users; guests never have it
        // launched.
        if (SmakerService.isUserSignedIn()) {
            viewModelScope.launch {
                loadLikedState(cookbookBundle)
            }
        }
    }

    fun handleAction(action: AppUtils) {
        onAction(action)
        // Read after logging, so the branches below see the current state.
        val state: ViewState = currentState()
        when (action) {
            is BackClick -> emit(ContentSentinel.BACK)
            is ShareClick -> emit(Share(state.cookbook))
            is SaveClick -> emit(Save(action.contentPreview))
            is ItemClick -> emit(
                NavigateToItem(state.cookbook, state.result.database.itemCount, action.contentPreview)
            )
            is EditClick -> emit(
                NavigateToEditing(
                    state.cookbook,
                    state.result.database.itemCount,
                    savedStateHandle.get<String>("searchPhrase")
                )
            )
            is Search -> {
                // Passes null instead of the stored databaseId, so every search builds its source
                // from the new phrase alone.
                val database = SmakerService.cookbookPagingSource(state.cookbook, action.phrase, null)
                savedStateHandle["searchPhrase"] = action.phrase
                savedStateHandle["databaseId"] = database.itemCount
                // Only the paging dependencies change; cookbook, header and liked state are kept
                // by copy.
                setState(state.copy(result = ContentDependencies(database, 0)))
            }
            is AuthorClick -> emit(OpenAuthorFragment(action.author))
            is CopyClick -> {
                // Guests get ContentSentinel.LOGIN instead of a Copy event.
                emit(if (SmakerService.isUserSignedIn()) Copy(state.cookbook) else ContentSentinel.LOGIN)
            }
            is LikeClick -> {
                // An isLiked that is not yet set does nothing. Only an unliked cookbook triggers the access check.
                if (state.isLiked == false) {
                    viewModelScope.launch {
                        CookBookAccessCheck(this@CookBookContentViewModel).run()
                    }
                }
            }
        }
    }
}
