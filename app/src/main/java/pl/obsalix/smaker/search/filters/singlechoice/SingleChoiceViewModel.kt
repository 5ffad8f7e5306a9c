/*
 * Holds the selected option and turns the up click into a result. With no prior choice, the first
 * option is selected, and first() throws if the filter has no options. Choosing an option only
 * updates the state; the result is emitted only on UpClick.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle
import viewmodel.BaseViewModel
import kotlin.NoWhenBranchMatchedException

class SingleChoiceViewModel(bundle: SingleChoiceBundle) : BaseViewModel<ViewState, SetResultAndUp>() {
    init {
        setState(ViewState(bundle.filter, bundle.selected ?: bundle.filter.options.first()))
    }

    fun handleAction(action: SingleChoiceAction) {
        onAction(action)
        when (action) {
            is OnOptionChoose -> currentState.let { state ->
                setState(state.copy(selected = action.selected))
            }

            is UpClick -> currentState.let { viewState ->
                // The first option stands for "no choice", so it is sent as an empty selection.
                setResult(FilterUpdateBundle(filter = viewState.filter,
                    viewState.selected.takeIf { it != viewState.filter.options.firstOrNull() }?.let { listOf(it) }.orEmpty()))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setResult(bundle: FilterUpdateBundle) {
        sendEvent(SetResultAndUp(bundle))
    }
}
