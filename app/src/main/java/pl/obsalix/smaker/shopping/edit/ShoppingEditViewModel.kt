/*
 * Drives the shopping list edit screen. It starts in a loading state, binds a query of the list's
 * items, and turns UI events either into one-off effects or into backend calls. Each backend reply
 * becomes a result object, which is reduced into the current ViewState through reduce and
 * setState. Loads, creates, edits and deletes all run in viewModelScope, so they end with the
 * ViewModel.
 */
package pl.obsalix.smaker.shopping.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.functions.SwitchLambda
import app.query.QueryLiveData
import app.util.AppUtils
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.store.shopping.DShoppingListItemEntityInfo
import shopping.list.ShoppingListItem
import viewmodel.BaseViewModel

internal class ShoppingEditViewModel(
    private val bundle: ShoppingEditBundle,
) : BaseViewModel<ViewState, Any>() {

    private val bulletPrefix = "• "

    init {
        // Loading is set before the launch, so the screen has a state even before the query is
        // bound.
        setState(ViewState(EditLoadState.Loading, null, null, null))
        viewModelScope.launch {
            loadIngredients()
        }
    }

    fun onEvent(event: AppUtils) {
        logEvent(event)

        when (event) {
            is OnItemCheck -> {
                sendEffect(ChangeCheckedEffect(event.listId, event.item, event.checked))
            }

            is OnCreateClick -> {
                // The dialog is closed at once, before the backend call, so closing does not wait
                // for the reply.
                sendEffect(CloseEffect)
                val listId = event.listId
                val name = event.name

                viewModelScope.launch {

                    // A bullet or a newline switches to multi-item mode. For example, "• milk\n•
                    // eggs\n" splits into three lines. Stripping the bullets gives milk, eggs and
                    // an empty line, and the blank filter then leaves two items.
                    val response = if (name.contains(bulletPrefix) || name.contains("\n")) {
                        // One item per line or bullet, with the bullet prefix stripped
                        val split =
                            name.split("\n")
                                .flatMap { it.split(bulletPrefix) }

                        SmakerService.addToShoppingList(listId, split.filter { it.isNotBlank() })
                    } else {
                        SmakerService.addToShoppingList(listId, listOf(name))
                    }

                    val result = if (response.isSuccess) {
                        // ClearInputEffect is sent only on success, so the input is kept after a
                        // failure.
                        sendEffect(ClearInputEffect)
                        Success
                    } else {
                        // Creation is not tied to a single item, so the error carries no item id.
                        Error(response.cause!!, null)
                    }
                    setState(currentState reduce result)
                }
            }

            is OnEditSwipe -> {
                sendEffect(ShowEditDialog(event.item))
            }

            is OnDeleteSwipeItem -> {
                viewModelScope.launch {
                    val response =
                        SmakerService.deleteShoppingItem(event.listId, event.itemId)
                    applyResult(response, event.itemId)
                }
            }

            is OnEditClick -> {
                viewModelScope.launch {
                    val response =
                        SmakerService.updateShoppingListItem(event.listId, event.item, event.name)
                    applyResult(response, event.item.id)
                }
            }

            is ShareClick -> {
                sendEffect(Share(event.item))
            }

            is RetryAction -> {
                sendEffect(CloseEffect)
                viewModelScope.launch {
                    loadIngredients()
                }
            }
        }
    }

    private suspend fun loadIngredients() {
        val listId = bundle.shoppingList.id
        // Live query of the items of this shopping list
        val builder = SmakerService.objectBox.shoppingStore.shoppingListItemBox.query()
        // Items are filtered to this list and ordered by checked state, then by id; 0 and 1 are
        // the order flags passed to each.
        builder.equal(DShoppingListItemEntityInfo.shoppingListIdProperty, listId)
        builder.order(DShoppingListItemEntityInfo.checkedProperty, 0)
        builder.order(DShoppingListItemEntityInfo.idProperty, 1)
        val query = builder.build()
        val liveData = QueryLiveData(query).map(SwitchLambda(25)::invoke)
        val response = ApiResponse(liveData, null)

        // Wrapping the LiveData in ApiResponse lets loading reuse the same success-or-error branch
        // as the backend calls.
        val result = if (response.isSuccess) {
            Loaded(response.obj!! as LiveData<List<ShoppingListItem>>)
        } else {
            LoadedError(response.cause!!)
        }
        setState(currentState reduce result)
    }

    /**
     * Shared by delete and edit: success reduces to Success, and failure reduces to an Error
     * tagged with the affected item id.
     */
    private fun applyResult(response: ApiResponse<*>, itemId: Long) {
        val result = if (response.isSuccess) {
            Success
        } else {
            Error(response.cause!!, itemId)
        }
        setState(currentState reduce result)
    }

    /**
     * Folds a result into the state: Loaded brings the live items, LoadedError and Error bring
     * the cause (Error also the item id), and Success returns to Loaded without an error.
     */
    private infix fun ViewState.reduce(result: Any): ViewState = when (result) {
        is Loaded -> ViewState(EditLoadState.Loaded, result.ingredients, null, null)
        is LoadedError -> ViewState(EditLoadState.LoadedError, ingredients, null, result.cause)
        is Error -> ViewState(EditLoadState.Error, ingredients, result.itemId, result.cause)
        else -> ViewState(EditLoadState.Loaded, ingredients, null, null)
    }
}
