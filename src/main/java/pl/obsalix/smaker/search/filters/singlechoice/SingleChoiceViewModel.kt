/*
 * Holds the selected option and turns the up click into a result. With no prior choice, the first
 * option is selected, and first() throws if the filter has no options. Choosing an option only
 * updates the state; the result is emitted only on UpClick.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import androidx.work.p0
import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle
import viewmodel.MviViewModel
import kotlin.NoWhenBranchMatchedException

class SingleChoiceViewModel(bundle: SingleChoiceBundle) : MviViewModel<ViewState, SetResultAndUp, p0>(
    ViewState(bundle.filter, bundle.selected ?: bundle.filter.options.first())
) {

    override fun handleAction(action: p0) {
        onAction(action)
        when (action) {
            is OnOptionChoose -> currentState.let { state ->
                setState(state.copy(selected = action.selected))
            }

            UpClick -> currentState.let { viewState ->
                // The first option stands for "no choice", so it is sent as an empty selection.
                setResult(FilterUpdateBundle(filter = viewState.filter,
                    viewState.selected.takeIf { it != viewState.filter.options.firstOrNull() }?.let { listOf(it) }.orEmpty()))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setResult(bundle: FilterUpdateBundle) {
        SetResultAndUp(bundle).emitEvent()
    }
}
