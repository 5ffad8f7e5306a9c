/*
 * Holds the edit-screen state for one cookbook and turns user and saving actions into state
 * reductions and one-shot events. The constructor seeds ViewState from the bundle, then loads the
 * paging source in a coroutine and folds it into state as ContentLoaded. invoke reduces state
 * first and then builds events from the reduced state, so events carry the newest values.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import viewmodel.BaseViewModel

internal class CookBookEditViewModel(
    private val savedStateHandle: SavedStateHandle,
    cookbookBundle: CookBookEditBundle,
) : BaseViewModel<ViewState, CookBookEditEvent>() {
    init {
        state = ViewState(
            cookbook = cookbookBundle.cookbook,
            titleToSave = null,
            isSaving = false,
            contentFragmentDatabaseId = cookbookBundle.contentFragmentDatabaseId,
            backCounterOnCookBookRemove = cookbookBundle.backCounterOnCookBookRemove,
            itemsToRemove = emptySet(),
            result = null,
            submitDataOnAdapter = false,
        )
        // Null on a first start; after recreation it holds the value written back below, which is
        // then passed to the paging source.
        val databaseId = savedStateHandle.get<Int>("databaseId")
        viewModelScope.launch {
            val adapterConfig = Config(state.cookbook)
            val database = SmakerService.cookbookPagingSource(state.cookbook, null, databaseId)
            // Persisted so a ViewModel recreated from saved state reopens the source with the same
            // value.
            savedStateHandle["databaseId"] = database.itemCount

            state = reduce(
                state,
                ContentLoaded(
                    CookBookEditDependencies(
                        adapterConfig,
                        database,
                    ),
                ),
            )
        }
    }
    /**
     * Every action goes to onAction first; the when below then picks the state reduction and event
     * that follow it.
     */
    fun invoke(action: CookBookEditEvent) {
        onAction(action)
        when (action) {
            is RequestExitEditModeClick ->
                sendEvent(
                    ExitEditAction.INSTANCE,
                )
            is RequestSaveCookbookClick, is TitleChangeEvent -> {
                // State is reduced before Save is built, so the event carries the current title
                // and removal set; result must already be loaded or the !! throws.
                state = reduce(state, EditOutcome.success)
                sendEvent(
                    SaveCookBook(
                        cookbook = state.cookbook,
                        itemsToRemove = state.itemsToRemove,
                        titleToSave = state.titleToSave,
                        databaseId = state.result!!.database.itemCount,
                        contentFragmentDatabaseId = state.contentFragmentDatabaseId,
                    ),
                )
            }
            is SavingSuccess -> {
                state = reduce(state, EditOutcome.failure)
                sendEvent(
                    ReactOnSavingSuccess(
                        savingTypes = action.savingTypes,
                        backCounterOnCookBookRemove = state.backCounterOnCookBookRemove,
                    ),
                )
            }
            is SavingError -> {
                // Partial successes are kept in state before the error event goes out.
                state = reduce(
                    state,
                    SavingError2(ArrayList(action.partialSuccesses)),
                )
                sendEvent(
                    ReactOnSavingError(action.cause),
                )
            }
            is ItemClick -> {
                // Also needs result loaded; the item count is read at click time.
                state.run {
                    sendEvent(
                        NavigateToItem(
                            cookbook = cookbook,
                            databaseId = result!!.database.itemCount,
                            item = action.contentPreview,
                        ),
                    )
                }
            }
            is RemoveItemClick -> {
                // Only state changes here; a removal click sends no event.
                state = reduce(
                    state,
                    RemoveItem(
                        contentPreview = action.contentPreview,
                    ),
                )
            }
            is TitleChange -> {
                state = reduce(
                    state,
                    TitleChange2(
                        title = action.value,
                    ),
                )
            }
            // RemoveEvent is a singleton, so it is matched by equality rather than by type.
            RemoveEvent.INSTANCE -> {
                state = reduce(state, EditOutcome.unknown)
            }
            is AuthorClick -> sendEvent(
                OpenAuthorFragment(
                    action.author,
                ),
            )
        }
    }
}
