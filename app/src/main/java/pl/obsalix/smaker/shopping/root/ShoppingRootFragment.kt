/*
 * Shows the user's shopping lists in a RecyclerView and reacts to its view model through two
 * paths: handleState redraws the screen for each load state, and handleEvent carries out one-off
 * actions such as navigation and bottom sheets. The swipe-to-delete and swipe-to-edit helpers are
 * built in onViewCreated. They are attached only when a Loaded or Error state
 * arrives, and helpersAttached records whether that has happened. The current bottom sheet and
 * swipe animator are kept in fields so other classes can dismiss or cancel them. onDestroyView
 * clears them along with the adapter and helpers. All view access goes through bindingOf, so it is
 * valid only while the view exists.
 */
package pl.obsalix.smaker.shopping.root

import app.home.SearchAdapter
import analytics.Analytics
import analytics.AnalyticsScreen
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShoppingRootBinding
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.BottomSheetAction
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.shopping.edit.ShoppingEditBundle
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import app.recipe.ocr.ActionBottomSheet
import com.google.android.material.snackbar.Snackbar as SnackbarHandle
import app.views.ViewRunnable

class ShoppingRootFragment : NavigationFragment(R.layout.fragment_shopping) {

    private val stateConfig = NavigationConfiguration(withAppBottomNavigation = true)
    val viewModel: ShoppingViewModel by viewModels()
    private lateinit var swipeEditHandler: ShoppingListClickHandler
    private lateinit var itemTouchEditHelper: ItemTouchHelper
    private lateinit var swipeDeleteHandler: ShoppingListClickHandler
    private lateinit var itemTouchDeleteHelper: ItemTouchHelper
    /**
     * Set from outside the fragment and dropped in onDestroyView, so no listener outlives the
     * view.
     */
    var homeRouter: TutorialLayoutListener? = null
    private var snackbar: SnackbarHandle? = null
    var swipeAnimator: AnimatorSet? = null

    /**
     * Handed to the base class to bind the inflated layout.
     */
    override val bindingInflater: (View) -> ShoppingRootBinding = ShoppingRootBinding::bind
    val shoppingAdapter = SearchAdapter(ShoppingRootLambda(this, 0))

    override val configuration = stateConfig

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    init {
        // PREVENT keeps the RecyclerView from restoring its saved scroll position while this
        // policy is set.
        shoppingAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
    }

    var bottomSheet: ActionBottomSheet? = null
    /**
     * Stops the ItemTouchHelpers from being attached twice. It is reset when the view is destroyed
     * because a recreated view needs them attached again.
     */
    private var helpersAttached = false

    /**
     * Needs onViewCreated to have run, since the lateinit helpers are read here. The adapter is a
     * field that outlives the view, so it is detached from the recycler here.
     */
    override fun onDestroyView() {
        helpersAttached = false
        bindingOf(this).listShopping.adapter = null
        bottomSheet = null
        itemTouchEditHelper.attachToRecyclerView(null)
        itemTouchDeleteHelper.attachToRecyclerView(null)
        snackbar?.dismiss()
        homeRouter = null
        swipeAnimator?.cancel()
        swipeAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.reportScreen(AnalyticsScreen.SHOPPING, requireContext())

        bindingOf(this).addShoppingListBtn.setOnClickListener {
            viewModel.onEvent(RootEventA.INSTANCE)
        }

        bindingOf(this).listShopping.layoutManager = LinearLayoutManager(context)
        bindingOf(this).listShopping.adapter = shoppingAdapter

        swipeDeleteHandler = ShoppingListClickHandler(this, requireContext(), ItemAction.DELETE, 0)
        swipeEditHandler = ShoppingListClickHandler(this, requireContext(), ItemAction.EDIT, 1)

        // Created here but attached to the recycler only in attachItemTouchHelpers.
        itemTouchDeleteHelper = ItemTouchHelper(swipeDeleteHandler)
        itemTouchEditHelper = ItemTouchHelper(swipeEditHandler)

        bindingOf(this).siue.setData(FragmentAction(this, 0))
    }

    override fun handleEvent(event: Any) {
        when (event) {
            is NavigateToShoppingEdit -> {
                val id = event.item
                findNavController().navigate(
                    ActionShoppingRootFragmentToShoppingEditFragment(ShoppingEditBundle(id))
                )
            }

            is RootStateLoaded -> {
                // Dismisses any earlier sheet first, so bottomSheet always refers to the sheet on
                // screen.
                bottomSheet?.dismiss()
                val sheet = ActionBottomSheet(null, ShoppingRootLambda(this, 2))
                bottomSheet = sheet
                sheet.showSheet(childFragmentManager)
            }

            is RootStateEmpty -> {
                // Launched in the view's lifecycle scope, so the work is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    bindingOf(this@ShoppingRootFragment)
                        .snackbarContainer
                        .hide()
                }
            }

            is RootStateLoading -> {
                bindingOf(this).listShopping.scrollToPosition(0)
            }

            is ShowEditDialog -> {
                val itemId = event.id
                val itemName = event.name

                bottomSheet?.dismiss()

                // Shared between the sheet callbacks; cleared once the edited name is submitted
                val hasntChangedText = Ref.BooleanRef()
                // Starts true. EditConfirmClickListener clears it only when the submitted name
                // differs from the original.
                hasntChangedText.element = true
                val sheet = ActionBottomSheet(
                    BottomSheetAction(hasntChangedText, this, itemId),
                    EditDialogSetup(this, itemName, hasntChangedText, itemId)
                )
                bottomSheet = sheet
                sheet.showSheet(childFragmentManager)
            }

            is RootStateError -> {
                showSaving(true)
                bindingOf(this).toolbar.setRightIconInvisible(true)
            }
        }
    }

    override fun handleState(viewState: Any) {
        val state = viewState as ViewState
        val id = state.list
        val causeError = state.cause

        // Resets the saving view, confirm icon and spinner first so every state starts from the
        // same baseline. For example, Loading followed by Loaded leaves the spinner hidden.
        showSaving(false)
        bindingOf(this).toolbar.setRightIconInvisible(true)
        bindingOf(this).shoppingLoadingSpinner.visibility = View.GONE

        when (state.state) {
            SignInLoadState.Loading -> {
                bindingOf(this).shoppingLoadingSpinner.visibility = View.VISIBLE
            }

            SignInLoadState.NotSignedIn -> shoppingAdapter.setItems(emptyList<Item>())

            SignInLoadState.Loaded -> {
                bindingOf(this).snackbarContainer.hide()
                if (!helpersAttached) {
                    attachItemTouchHelpers()
                }
                // Observation is bound to the view lifecycle and stops when the view is destroyed.
                id?.observe(viewLifecycleOwner, Observer { ShoppingRootLambda(this, 1).invoke(it) })
            }

            SignInLoadState.LoadedError -> {
                // Without a cause, a LoadedError state shows only the baseline reset above.
                if (causeError != null) {
                    bindingOf(this).toolbar.visibility = View.GONE
                    bindingOf(this).errorView.showError(
                        causeError,
                        FragmentAction(this, 1)
                    )
                }
            }

            SignInLoadState.Error -> {
                // This state must carry a cause; the !! throws NullPointerException otherwise.
                causeError!!
                if (!helpersAttached) {
                    attachItemTouchHelpers()
                }
                snackbar = showErrorSnackbarForCause(bindingOf(this).snackbarContainer, requireContext(), causeError)

                // Drops the list named by listId from the adapter, then tells the view model
                // through RootEventB.
                state.listId?.let {
                    shoppingAdapter.removeShoppingList(it)
                }
                viewModel.onEvent(RootEventB.INSTANCE)
            }
        }
    }

    private fun attachItemTouchHelpers() {
        // The confirm bar's right icon gets a FragmentAction that sends RootEventC.
        bindingOf(this).toolbar.onRightIconClicked = FragmentAction(this, 2)

        itemTouchDeleteHelper.attachToRecyclerView(bindingOf(this).listShopping)
        itemTouchEditHelper.attachToRecyclerView(bindingOf(this).listShopping)
        helpersAttached = true
    }

    private fun showSaving(isError: Boolean) {
        if (isError) {
            val savingView = bindingOf(this).savingView
            // Posted to the view's message queue, so it runs after the current frame's work rather
            // than inline.
            savingView.post(ViewRunnable(savingView, 3))
        } else {
            bindingOf(this).savingView.hide()
        }
    }

    companion object {
        @JvmStatic
        fun bindingOf(fragment: ShoppingRootFragment) =
            fragment.binding!! as ShoppingRootBinding
    }

}
