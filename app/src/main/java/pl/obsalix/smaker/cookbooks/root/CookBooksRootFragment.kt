/*
 * Shows the user's cookbooks in a paged list and turns taps into intents for CookBooksViewModel,
 * whose effects return through handleEvent as navigation, bottom sheets or a database removal. On
 * the first view creation it hands the database to the view model and then collects the cookbook
 * paging flow, mapped by MappedPagingFlow, into the adapter. A single bottomSheet field holds
 * whichever sheet is open, so each new sheet dismisses the previous one. A load-state listener
 * switches between the error view, a retry snackbar and the loading layout.
 */
package pl.obsalix.smaker.cookbooks.root

import analytics.Analytics
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import app.binding.CookbookListBinding
import app.binding.DialogBinding
import app.binding.ListItemWithIconBinding
import pl.obsalix.smaker.bottomsheet.content.BindingFactory
import app.recipe.ocr.ActionBottomSheet
import app.helpers.Helpers
import kotlinx.coroutines.launch
import navigation.navigateSafe
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.paging.SmakerPagingException
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.BaseBottomSheet
import pl.obsalix.smaker.bottomsheet.ErrorSheet
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle
import pl.obsalix.smaker.utils.isLoaded
import pl.obsalix.smaker.utils.loadError
import pl.obsalix.smaker.utils.showRetrySnackbar
import pl.obsalix.smaker.utils.setClickablePart

class CookBooksRootFragment : NavigationFragment(R.layout.fragment_cookbooks) {

    val viewModel: CookBooksViewModel by viewModels()
    override val configuration = NavigationConfiguration(withAppBottomNavigation = true)
    override val bindingInflater: (View) -> CookbookListBinding = CookbookListBinding::bind
    private val viewBinding get() = binding as CookbookListBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    /**
     * Kept so onDestroyView can detach the same lambda it registered, since the lambda captures
     * binding and the adapter outlives the view.
     */
    var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    var bottomSheet: BaseBottomSheet? = null

    override fun onDestroyView() {
        // The adapter is a fragment field that survives view recreation, so detaching it here
        // stops it holding on to the destroyed RecyclerView.
        viewBinding.recyclerView.adapter = null
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    /**
     * Created once per fragment and reused across views; both callbacks only forward the tapped
     * cookbook to the view model as intents.
     */
    val adapter = CookbookAdapter(
        { cookbook -> viewModel.onIntent(CookbookItemClick(cookbook)) },
        { cookbook -> viewModel.onIntent(CookbookOptionsClick(cookbook)) }
    )
    /**
     * Cleared at the end of the first onViewCreated, so later view recreations refresh the adapter
     * instead of subscribing to the database again.
     */
    var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows paging errors, otherwise toggles the empty view while loading and once loading ends.
        loadStateListener = { loadStates: CombinedLoadStates ->
            val error = loadError(loadStates)
            if (error != null) {
                // Paging errors are expected to be SmakerPagingException; a failure on the first
                // pack fills the error view, whose action refreshes from scratch, while failures
                // on later pages keep the list and offer a snackbar that retries the failed load.
                val pagingException = error as SmakerPagingException
                if (pagingException.isFirstPack()) {
                    viewBinding.errorView.showError(pagingException.cause!!) { adapter.refresh() }
                } else {
                    showRetrySnackbar(
                        viewBinding.coordinatorLayout,
                        requireContext(),
                        pagingException.cause!!
                    ) { adapter.retry() }
                }
            } else {
                // While the prepend or append state is loading, the loading layout depends only on the
                // stored cookbook count, e.g. a count of 0 shows it before any item has arrived.
                if (loadStates.prepend is LoadState.Loading || loadStates.append is LoadState.Loading) {
                    viewBinding.loadingLayout.rootView.visibility =
                        if (AppPreferences.myCookbooksCountHint == 0) View.VISIBLE else View.GONE
                } else if (isLoaded(loadStates)) {
                    viewBinding.errorView.reset()
                    viewBinding.loadingLayout.rootView.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }

        loadStateListener?.let { adapter.addLoadStateListener(it) }
        Analytics.trackScreen(AnalyticsScreen.COOKBOOKS, requireContext())

        val divider =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(resources.getDrawable(R.drawable.item_spacing_small, null)!!) }

        with(viewBinding) {
            recyclerView.addItemDecoration(divider)
            recyclerView.adapter = adapter
            (notLoggedUserWarning as TextView).setClickablePart("zaloguj się") { CookBooksRootAction(this@CookBooksRootFragment, 0)() }
            (notLoggedUserWarning as TextView).setClickablePart("załóż konto") { CookBooksRootAction(this@CookBooksRootFragment, 1)() }
            // Set from the stored count before any load state arrives, so the view starts in a
            // matching state.
            loadingLayout.rootView.visibility =
                if (AppPreferences.myCookbooksCountHint == 0) View.VISIBLE else View.GONE
        }

        if (firstLoad) {
            // Launched in the fragment's lifecycleScope rather than the view's, so the collection
            // keeps feeding the same adapter across view recreations; DatabaseUpdate is sent first
            // because removal intents need the view model's database.
            lifecycleScope.launch {
                loadCookbooksCoroutine(this@CookBooksRootFragment)
            }
        } else {
            adapter.refresh()
        }

        firstLoad = false
    }

    override fun handleState(state: Any) {
        with(state as LoginViewState) {
            viewBinding.notLoggedUserWarning.visibility = if (!isUserLogged) View.VISIBLE else View.GONE
        }
    }

    override fun handleEvent(event: Any) {
        when (event) {
            is NavigateToCookbook -> {
                val next = CookBookContentBundle(event.item)
                Helpers.findNavController(this@CookBooksRootFragment)
                    .navigateSafe(ActionCookbooksRootFragmentToCookbookContentListFragment(next))
            }
            is NavigateToCookbookEdit -> {
                val navigation = CookBookEditBundle(event.item, null, 1)
                Helpers.findNavController(this@CookBooksRootFragment)
                    .navigateSafe(CookbookEditNavAction(navigation))
            }
            is OnRemovalError -> {
                // Retrying re-sends the approval, which makes the view model emit a fresh
                // RemoveCookbook carrying its stored database.
                val retry = { viewModel.onIntent(CookbookDeleteApprove(event.item)) }
                bottomSheet?.dismiss()
                bottomSheet = ErrorSheet(event.throwable, {}) {
                    bottomSheet?.dismiss()
                    retry()
                }
                bottomSheet!!.showSheet(childFragmentManager)
            }
            is OnRemovalSuccess -> {
                bottomSheet?.dismiss()
                bottomSheet = AcceptSheet(BindingFactory(9))
                bottomSheet!!.showSheet(childFragmentManager)
            }
            is OptionsDialog -> {
                val (cookbook) = event

                bottomSheet?.dismiss()
                bottomSheet = ActionBottomSheet({ val binding = it as ListItemWithIconBinding
                    binding.labelView.text = cookbook.title
                    // Edit closes the sheet itself; delete leaves it open because the
                    // RemovalDialog effect that follows dismisses and replaces it.
                    binding.editItem.setOnClickListener { viewModel.onIntent(EditClick(cookbook)); bottomSheet?.dismiss() }
                    binding.deleteItem.setOnClickListener { viewModel.onIntent(DeleteClick(cookbook)) }
                }, 12)
                bottomSheet!!.showSheet(childFragmentManager)
            }
            is RemovalDialog -> {
                val (cookbook) = event

                bottomSheet?.dismiss()
                bottomSheet = ActionBottomSheet({ val binding = it as DialogBinding
                    binding.okButton.setOnClickListener {
                        // Closes the confirmation before the approval starts the removal.
                        bottomSheet!!.dismiss()
                        viewModel.onIntent(CookbookDeleteApprove(cookbook))
                    }
                }, 13)
                bottomSheet!!.showSheet(childFragmentManager)
            }
            is RemoveCookbook -> viewLifecycleOwner.lifecycleScope.launch {
                removeCookbookCoroutine(event.item, event.database, this@CookBooksRootFragment)
            }
        }
    }
}
