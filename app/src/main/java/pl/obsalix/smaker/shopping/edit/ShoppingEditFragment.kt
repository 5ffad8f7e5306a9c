/*
 * Shows and edits one shopping list: a RecyclerView fed by a MultiSectionAdapter, an input for
 * adding items, and swipe gestures for delete and edit. User actions go out as events through
 * the view model's onEvent, and the base fragment calls handleState with ViewState updates and handleEvent with
 * one-off effects. handleState rebuilds the header rows with DiffUtil, switches the error and
 * snackbar UI and attaches the swipe helpers once per view. handleEvent clears the input, shows
 * the edit bottom sheet, shares the list as text and writes checked flags to the store.
 * onViewCreated must run before any state arrives, because it creates the lateinit touch helpers
 * that attachTouchHelpers needs.
 */
package pl.obsalix.smaker.shopping.edit

import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NavigationFragment as BaseFragment
import app.navigation2.NavigationConfiguration
import app.binding.ShoppingEditBinding
import app.binding.EditDialogBinding
import app.comment2.CommentActionClickListener
import kotlin.jvm.internal.Ref
import androidx.viewbinding.ViewBinding
import viewmodel.BaseViewModel
import content.ContentListType
import app.home.ListDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.utils.TraceUtils
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import pl.obsalix.smaker.utils.ShareData
import pl.obsalix.smaker.utils.shareContent
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import app.views.ViewRunnable
import app.recipe.ocr.ActionBottomSheet
import com.google.android.material.snackbar.Snackbar as SnackbarHandle
import shopping.list.ShoppingListItem

class ShoppingEditFragment :
    BaseFragment(
        R.layout.fragment_shopping_edit
    ) {

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)

    override val bindingInflater: (View) -> ViewBinding = { ProfileViewBinder(19).invoke(it) as ViewBinding }
    private val viewBinding get() = binding as ShoppingEditBinding

    /**
     * getStateViewModel reads these navigation arguments lazily, so they are available only once
     * the fragment has its arguments.
     */
    @get:JvmName("stateViewModelArgs")
    val stateViewModel by navArgs<ShoppingEditFragmentArgs>()

    /**
     * The factory builds the view model from the shopping list carried in the navigation
     * arguments.
     */
    internal val viewModel: ShoppingEditViewModel by viewModels {
        viewModelFactory {
            initializer { ShoppingEditViewModel(getStateViewModel().shoppingBundle) }
        }
    }

    /**
     * Stops the ItemTouchHelpers from being attached twice; it is reset in onDestroyView because a
     * new view brings a new RecyclerView.
     */
    private var touchHelpersAttached = false

    /**
     * Each shared item becomes one line; items Milk and Eggs give two bullet lines, each ending in
     * a newline.
     */
    private val bulletPrefix = "\u2022 "

    private var snackbarHandle: SnackbarHandle? = null

    /**
     * Clicking a content row toggles its checked state, clicking the loading row retries loading
     * the ingredients, and other row types are ignored.
     */
    val adapter: MultiSectionAdapter = MultiSectionAdapter { item: ShoppingListItem, checked: Boolean ->
        viewModel.onEvent(OnItemCheck(getStateViewModel().shoppingBundle.shoppingList.id, item, checked))
    }.apply {
        // With PREVENT, the RecyclerView does not restore saved scroll state for this adapter.
        stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT
    }

    /**
     * These are created in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swipeDeleteHandler: ShoppingEditSwipeCallback
    private lateinit var swipeEditHandler: ShoppingEditSwipeCallback
    private lateinit var itemTouchDeleteHelper: ItemTouchHelper
    private lateinit var itemTouchEditHelper: ItemTouchHelper

    var listener: TutorialLayoutListener? = null

    var bottomSheet: ActionBottomSheet? = null

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it lets the old
        // RecyclerView and its holders be released.
        viewBinding.listShopping.adapter = null
        touchHelpersAttached = false
        // Dismissing here keeps an error snackbar from outliving the view it was shown in.
        snackbarHandle?.dismiss()
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.onLeftIconClicked = {
            ShoppingEditFragmentAction(this, 0).invoke()
        }
        viewBinding.listShopping.layoutManager = LinearLayoutManager(context)
        viewBinding.listShopping.adapter = adapter
        viewBinding.editTextWithButton.apply {
            // The keyboard shows a Go action, and the add callback sends its argument as
            // AddItemClicked.
            setImeiOptions(EditorInfo.IME_ACTION_GO)
            setupListeners(
                onAdd = ShoppingEditFragmentAction(this@ShoppingEditFragment, 1)
            )
        }
        // The helpers are only created here and are attached later from handleState, so swipes
        // stay inactive until the first Loading or ChangingIngredientData state.
        swipeDeleteHandler =
            ShoppingEditSwipeCallback(this, requireContext(), ItemAction.DELETE, 0)
        swipeEditHandler =
            ShoppingEditSwipeCallback(this, requireContext(), ItemAction.EDIT, 1)
        itemTouchDeleteHelper = ItemTouchHelper(swipeDeleteHandler)
        itemTouchEditHelper = ItemTouchHelper(swipeEditHandler)
    }

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        with(viewBinding) {
            // Every state except Loading hides the saving indicator and re-enables the add button;
            // Loading leaves the saving state as it was.
            if (viewState.state != EditLoadState.Loading) setSavingState(isSaving = false)
            when (viewState.state) {
                EditLoadState.Loaded -> {
                    snackbarContainer.hide()
                    if (!touchHelpersAttached) attachTouchHelpers()
                    toolbar.setRightIconInvisible(false)
                    // The observer is bound to viewLifecycleOwner, so it is removed when the view
                    // is destroyed.
                    viewState.ingredients?.observe(
                        viewLifecycleOwner,
                        Observer<Any?>(ContentActionHandler(this@ShoppingEditFragment, 17)::invoke)
                    )
                }

                EditLoadState.Loading -> {
                    toolbar.setRightIconInvisible(true)
                    // Only the three header rows are rebuilt, using the counts from the navigation
                    // arguments rather than from viewState.
                    val newList = buildItems(
                        checkedCount = getStateViewModel().shoppingBundle.shoppingList.checkedCount,
                        ingredientCount = getStateViewModel().shoppingBundle.shoppingList.ingredientCount
                    )
                    // The diff compares the old and new rows before items is replaced, then sends
                    // targeted change notifications instead of a full refresh.
                    val result = DiffUtil.calculateDiff(ListDiffCallback(adapter.items as List<*>, newList, 6))
                    adapter.items = newList
                    result.dispatchUpdatesTo(adapter)
                    // Max is set before progress so the new value is not clamped by the old max;
                    // with an old max of 5, a progress of 7 would be cut to 5 if set first.
                    progressBar.max = getStateViewModel().shoppingBundle.shoppingList.ingredientCount
                    progressBar.progress = getStateViewModel().shoppingBundle.shoppingList.checkedCount
                }

                EditLoadState.LoadedError -> {
                    // This runs only when a cause is present: the toolbar leaves the layout, and
                    // dismissing the error sends ErrorSnackbarDismissed.
                    viewState.cause?.let { cause ->
                        toolbar.visibility = View.GONE
                        errorView.showError(cause) { viewModel.onEvent(RetryAction.INSTANCE) }
                    }
                }

                EditLoadState.Error -> {
                    // This state requires a failure cause, and the !! throws if it is null.
                    val cause = viewState.cause!!
                    if (!touchHelpersAttached) attachTouchHelpers()
                    snackbarHandle = showErrorSnackbarForCause(snackbarContainer, requireContext(), cause)
                    // When an item id is given, only that row is redrawn after the failed change.
                    viewState.itemId?.let { item -> adapter.notifyIngredientChanged(item) }
                }
            }
        }
    }

    fun attachTouchHelpers() {
        itemTouchDeleteHelper.attachToRecyclerView(viewBinding.listShopping)
        itemTouchEditHelper.attachToRecyclerView(viewBinding.listShopping)
        // Callers test this flag before calling, so each RecyclerView gets the helpers once.
        touchHelpersAttached = true
    }

    fun getStateViewModel() = stateViewModel

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override fun handleEvent(viewEffect: Any) {
        with(viewBinding) {
            when (viewEffect) {
                is ClearInputEffect -> {
                    listShopping.scrollToPosition(0)
                    // Empties the input field; a null text leaves it as it is.
                    editTextWithButton.binding.editText.text?.clear()
                }

                is ShowEditDialog -> {
                    val item = viewEffect.item
                    // Any earlier sheet is dismissed so only one edit sheet shows at a time.
                    bottomSheet?.dismiss()
                    // This records whether the new name was saved. If the sheet is closed without
                    // saving, the swiped row is drawn again; after a save, closing does nothing.
                    val isNotSaved = Ref.BooleanRef()
                    isNotSaved.element = true
                    bottomSheet = ActionBottomSheet(
                        {
                            if (isNotSaved.element) adapter.notifyIngredientChanged(item.id)
                        },
                        { sheetBinding ->
                            with(sheetBinding as EditDialogBinding) {
                                dialogTitle.text = requireContext().getString(R.string.dialog_edit_shopping_ingredient)
                                shoppingDialogEdittext.setText(item.name)
                                shoppingDialogConfirm.setOnClickListener(
                                    CommentActionClickListener(this, this@ShoppingEditFragment, item, isNotSaved, 3)
                                )
                                buttonCancel.setOnClickListener { bottomSheet?.dismiss() }
                            }
                        }
                    )
                    bottomSheet?.showSheet(childFragmentManager)
                }

                is Share -> {
                    // Builds one bullet line per item; an empty list gives empty share text.
                    var shareText = ""
                    viewEffect.item.forEach {
                        shareText += bulletPrefix + it.name + "\n"
                    }
                    requireContext().shareContent(
                        ShareData(
                            ContentListType.SHOPPING_LIST,
                            getStateViewModel().shoppingBundle.shoppingList.title,
                            shareText
                        )
                    )
                    Analytics.logEvent(
                        requireContext(),
                        AnalyticsEvent.COOKBOOK_SHARE_CLICK
                    )
                }

                is CloseEffect -> {
                    // Closing shows the saving indicator and disables adding until a non-Loading
                    // state arrives.
                    setSavingState(isSaving = true)
                }

                is ChangeCheckedEffect -> {
                    val listId = viewEffect.listId
                    val item = viewEffect.item
                    val checked = viewEffect.checked
                    val shoppingListStore = SmakerService.objectBox.shoppingStore
                    TraceUtils.ensureMainThread()
                    // The write runs on SmakerService.scope, which is not tied to this fragment's
                    // lifecycle, and Dispatchers.Main.immediate starts it at once when already on
                    // the main thread.
                    SmakerService.scope.launch(Dispatchers.Main.immediate) {
                        shoppingListStore.setItemChecked(listId, item, checked)
                    }
                }
            }
        }
    }

    /**
     * While saving, the add button is disabled. Showing the saving view is posted to its message
     * queue, but hiding happens immediately.
     */
    fun setSavingState(isSaving: Boolean) {
        viewBinding.editTextWithButton.apply {
            setAddButtonEnabled(!isSaving)
        }
        with(viewBinding.savingView) {
            if (isSaving)
                post(ViewRunnable(this, 3))
            else
                hide()
        }
    }

    /**
     * The fixed ids -1, -2 and -3 keep the header rows' identity stable across rebuilds, so the
     * diff treats them as the same rows. With checkedCount 2 and ingredientCount 5, both numbers
     * fill in the shopping_list_progress string.
     */
    fun buildItems(checkedCount: Int, ingredientCount: Int) = listOf(
        EditItem(-1, EditFieldType.Title, text = getStateViewModel().shoppingBundle.shoppingList.title),
        EditItem(-2, EditFieldType.Input),
        EditItem(
            -3,
            EditFieldType.Counter,
            text = requireContext().getString(R.string.shopping_list_progress, checkedCount, ingredientCount)
        )
    )
}
