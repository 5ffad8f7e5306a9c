/*
 * Shows the selected filters as a list, with a photo toggle row at the end. The fragment renders
 * ViewState from FiltersListViewModel and turns ViewEffect into navigation. Every user action is
 * sent to the view model through onAction. So are filter results that child choice screens put
 * into this entry's saved state under "FILTER_UPDATE_RESULT_KEY". On accept, the final
 * SelectedFiltersData is written into the previous back stack entry's saved state before
 * navigating up.
 */
package pl.obsalix.smaker.search.filters.list

import android.os.Bundle
import viewmodel.BaseViewModel
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.binding.AcceptFilterBinding
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory
import pl.obsalix.smaker.profile.ItemDiffCallback
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceBundle
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceBundle

class FiltersListFragment : NavigationFragment(R.layout.fragment_filters_list) {
    internal val viewModel by viewModels<FiltersListViewModel> { BundleViewModelFactory(viewModelDelegate.filtersBundle, 5) }
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    /**
     * Despite its name, this holds the navigation arguments. Only filtersBundle is read from it, for
     * the view model factory, for keepUnfold and for the result key.
     */
    private val viewModelDelegate by navArgs<FiltersListFragmentArgs>()
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater = AcceptFilterBinding::bind

    /**
     * Created once per fragment, so it outlives each view. onDestroyView detaches it from the
     * recycler. The first handler serves filter row clicks and the second the photo checkbox.
     */
    private val filtersAdapter = FilterListAdapter(
        FilterListClickHandler(1, this),
        FilterListClickHandler(2, this)
    )

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        when (val state = viewState.state) {
            is ErrorState -> {
                // Retrying only sends RequestFocus, which reloads the filters.
                (binding as AcceptFilterBinding).errorView.showError(state.cause) {
                    viewModel.onAction(FilterListAction.RequestFocus)
                }
            }
            FilterListEffect.Content -> {

                (binding as AcceptFilterBinding).errorView.reset()
                // Builds one FilterItem per selected entry, in the map's iteration order, and
                // appends the photo row last. For example, three entries give four rows.
                val newItems = viewState.selected.map {
                    FilterItem(it.key, it.value)
                } + listOf(PhotoItemState(viewState.withPhotos))
                // The diff must compare the new list with the adapter's current items before they
                // are replaced. Assigning items first would diff the new list against itself.
                DiffUtil.calculateDiff(ItemDiffCallback(2, ArrayList(newItems), filtersAdapter.items))
                    .also {
                        filtersAdapter.items = newItems
                        // Dispatches only after the new items are in place, so the adapter's
                        // change notifications describe data it already holds.
                        it.dispatchUpdatesTo(filtersAdapter)
                    }
                (binding as AcceptFilterBinding).btnAcceptView.isVisible = true
                // Sent after every content render, including re-renders of the same state.
                viewModel.onAction(FilterListAction.OnAdapterChanged)

            }
            FilterListEffect.Loading -> {

                // Hides the accept buttons while placeholders are shown. Content rendering shows
                // them again.
                (binding as AcceptFilterBinding).btnAcceptView.isVisible = false
                // Ten identical placeholder rows stand in for the list while loading.
                val loadingItems = List(10) { LoaderFilterState.LOADER }
                DiffUtil.calculateDiff(ItemDiffCallback(2, ArrayList(loadingItems), filtersAdapter.items))
                    .also {
                        filtersAdapter.items = loadingItems
                        it.dispatchUpdatesTo(filtersAdapter)
                    }
            }

        }
    }

    override fun handleEvent(viewEffect: Any) {
        // The multi-choice screen gets keepUnfold from this screen's navigation arguments, not
        // from the effect. The single-choice screen gets only the filter and its current option.
        when (viewEffect) {
            is NavigateToMultiChoice -> findNavController().navigate(
                ActionFiltersListFragmentToFilterMultiChoiceFragment(
                    MultiChoiceBundle(
                        viewEffect.filter,
                        viewEffect.selected,
                        viewModelDelegate.filtersBundle.keepUnfold
                    )
                )
            )
            is NavigateToSingleChoice -> findNavController().navigate(
                ActionToFilterSingleChoice(
                    SingleChoiceBundle(
                        viewEffect.filter,
                        viewEffect.selectedOption
                    )
                )
            )
            is SetResultAndNavigateUp -> {
                // Keys the result by the bundle's id, so the previous screen can tell which
                // request it answers. If there is no previous entry, nothing is stored, but
                // navigateUp still runs.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    viewModelDelegate.filtersBundle.selectedFiltersData.id,
                    viewEffect.filtersDate
                )
                findNavController().navigateUp()
            }
            // Leaves without writing any result to the previous entry.
            is ClearFiltersEvent -> findNavController().navigateUp()
            is SetClearButtonVisibilityEvent -> (binding as AcceptFilterBinding).toolbar.setRightIconInvisible(viewEffect.shouldHide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers the last stored value again when a new view observes it. After the
        // view is recreated, UpdateFilter can therefore arrive more than once for the same bundle.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<FilterUpdateBundle>("FILTER_UPDATE_RESULT_KEY")
            ?.observe(viewLifecycleOwner) {
                FilterListClickHandler(0, this).invoke(it)
            }
        (binding as AcceptFilterBinding).filtersList.adapter = filtersAdapter
        (binding as AcceptFilterBinding).btnAcceptView.apply {
            // The accept button is always enabled, whatever the selection.
            setNextButtonEnabled(true)
            setClickListeners(nextAction = { viewModel.onAction(FilterListAction.Back) }, onBackClick = null)
        }
        (binding as AcceptFilterBinding).toolbar.apply {
            onLeftIconClicked = { viewModel.onAction(FilterListAction.Clear) }
            onRightIconClicked = { viewModel.onAction(FilterListAction.AddFilter) }
        }
    }

    override fun onDestroyView() {
        // Dropping the adapter stops the recycler from referencing an adapter that lives as long
        // as the fragment.
        (binding as AcceptFilterBinding).filtersList.adapter = null
        super.onDestroyView()
    }
}
