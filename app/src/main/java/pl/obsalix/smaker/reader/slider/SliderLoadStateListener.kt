/*
 * Load-state listener of the slider's pager adapter: once the first pages have loaded it ends the
 * shimmer, moves the pager to the opened item and lets handleState save the shown page as the current item.
 */
package pl.obsalix.smaker.reader.slider

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class SliderLoadStateListener(val fragment: ContentsSliderFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        val viewModel = fragment.getViewModel() as ContentsSliderViewModel
        // Only the first finished load of each pager view acts (the view model outlives the view:
        // back from another screen the new pager must move to the item again), so later page
        // loads cause no new state.
        if (states.refresh is LoadState.NotLoading && !fragment.initialSelectionPending) {
            fragment.initialSelectionPending = true
            viewModel.handleAction(CloseSliderClick.instance)
            viewModel.viewState = viewModel.viewState.copy(shimmer = false)
        }
    }
}
