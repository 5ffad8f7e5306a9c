/*
 * Holds the signed-in state and turns each intent from the cookbook list into one effect for the
 * fragment, attaching the database it was given where a removal needs it. Every intent is first
 * passed to onIntentReceived, and intents not matched in the when block produce no effect.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.database.ItemsDatabase
import viewmodel.BaseViewModel

class CookBooksViewModel : BaseViewModel<LoginViewState, CookBookRootItem>() {

    init {
        super.setState(
            LoginViewState(
                SmakerService.isUserSignedIn()
            )
        )
    }

    fun onIntent(intent: CookBookRootIntent) {
        super.onEvent(intent)
        when (intent) {
            is DatabaseUpdate -> database = intent.database
            is CookbookItemClick -> sendEffect(NavigateToCookbook(intent.item))
            is CookbookOptionsClick -> sendEffect(OptionsDialog(intent.item))
            is CookbookRemovalError -> sendEffect(OnRemovalError(intent.item, database, intent.throwable))
            is CookbookRemovalSuccess -> sendEffect(OnRemovalSuccess(intent.item))
            is CookbookDeleteApprove -> sendEffect(RemoveCookbook(intent.item, database))
            is DeleteClick -> sendEffect(RemovalDialog(intent.item))
            is EditClick -> sendEffect(NavigateToCookbookEdit(intent.item))
        }
    }

    /**
     * Set only by DatabaseUpdate; the approval and removal-error branches read it, so those
     * intents fail if they arrive before it.
     */
    lateinit var database: ItemsDatabase
}
