/*
 * Base of the changes the cookbook edit view model folds into its ViewState (loaded content, a
 * removal toggle, a new title, saving outcomes, a partial save), and the reducer that applies one.
 */
package pl.obsalix.smaker.cookbooks.edit

abstract class EditStateChange

/**
 * EditOutcome.success starts saving and failure ends it after a successful save; unknown clears
 * submitDataOnAdapter once the fragment has submitted the loaded data. RemoveItem toggles its
 * preview in itemsToRemove.
 */
internal fun reduce(state: ViewState, change: EditStateChange): ViewState = when (change) {
    is ContentLoaded -> state.copy(result = change.result, submitDataOnAdapter = true)
    is RemoveItem -> state.copy(
        itemsToRemove = if (change.contentPreview in state.itemsToRemove) state.itemsToRemove - change.contentPreview
        else state.itemsToRemove + change.contentPreview
    )
    is TitleChange2 -> state.copy(titleToSave = change.title)
    is SavingError2 -> state.copy(isSaving = false)
    EditOutcome.success -> state.copy(isSaving = true)
    EditOutcome.failure -> state.copy(isSaving = false)
    EditOutcome.unknown -> state.copy(submitDataOnAdapter = false)
    else -> state
}
