/*
 * Shows one multi-choice filter as a list and turns taps into events for MultiChoiceViewModel,
 * which is built from the bundle in the navigation arguments. Each new ViewState is rendered by
 * putting an InitialSelectItem first when something is selected, then diffing against the
 * adapter's current list. View effects either hand a FilterUpdateBundle back to the previous
 * screen and go up, or just go up.
 */
package pl.obsalix.smaker.search.filters.multichoice

import android.os.Bundle
import viewmodel.BaseViewModel
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import app.binding.MultiChoiceBinding
import app.home.ListDiffCallback
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory
import pl.obsalix.smaker.search.filters.list.FilterListAdapter

class MultiChoiceFilterFragment :
    NavigationFragment(R.layout.fragment_filters_multi_choice) {

    private val args by navArgs<MultiChoiceFilterFragmentArgs>()

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)

    private val viewModel by viewModels<MultiChoiceViewModel> {
        BundleViewModelFactory(args.multiChoiceBundle, 6)
    }
    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override val bindingInflater: (View) -> MultiChoiceBinding = MultiChoiceBinding::bind

    /**
     * Lives as long as the fragment and is reattached in onViewCreated. A first-level tap asks to
     * check the option unless it is fully Checked, so an Indeterminate parent becomes checked.
     * Second-level taps and arrow clicks send the opposite of the current flag. Other item types,
     * such as InitialSelectItem, send nothing.
     */
    private val adapter = FilterListAdapter(
        action = { item ->
            when (item) {
                is FirstLevelItem -> viewModel.onAction(
                    OnOptionChoose(item.firstLevelOption, item.state != CheckState.Checked)
                )
                is SecondLevelItem -> viewModel.onAction(OnOptionChoose(item.secondLevelOption, !item.isChecked))
                else -> Unit
            }
        },
        onArrowClick = { item ->
            if (item is FirstLevelItem) {
                viewModel.onAction(OnItemArrowClicked(item.firstLevelOption, !item.isUnfolded))
            }
        }
    )

    override fun onDestroyView() {
        // The adapter outlives each view, so it is detached here to drop the RecyclerView's link
        // to it.
        (binding as MultiChoiceBinding).multiChoiceList.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as MultiChoiceBinding).multiChoiceList.setAdapter(adapter)

        (binding as MultiChoiceBinding).toolbar.onLeftIconClicked = {
            viewModel.onAction(SelectionAction.selectAll)
        }

        (binding as MultiChoiceBinding).toolbar.onRightIconClicked = {
            viewModel.onAction(SelectionAction.clearAll)
        }
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is SetResultAndUp -> {
                // When there is no previous back stack entry, the result is not stored, but
                // navigateUp still runs.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "FILTER_UPDATE_RESULT_KEY",
                    viewEffect.selection
                )
                findNavController().navigateUp()
            }
            is ClearSelectionState -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        (binding as MultiChoiceBinding).toolbar.setLabel(viewState.title)
        val currentSelection = viewState.currentSelection
        val initialSelection = mutableListOf<ListItem>().apply {
            if (currentSelection.isNotEmpty()) add(InitialSelectItem(currentSelection))

            addAll(viewState.adapterItems)
        }.toList()

        val result = DiffUtil.calculateDiff(ListDiffCallback(adapter.items, initialSelection, 5))
        // Items are swapped before dispatching, so the adapter already reports the new list when
        // DiffUtil's notify calls arrive.
        adapter.items = initialSelection
        result.dispatchUpdatesTo(adapter)
    }
}
