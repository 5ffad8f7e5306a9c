/*
 * Turns an option callback into an action on the fragment's view model; the Boolean means checked
 * for type 0 and unfolding for any other type.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterOption

// Type 0 reports a checked option, any other type reports a click on the option's arrow.
class OptionActionHandler(val fragment: MultiChoiceFilterFragment, val type: Int) : (FilterOption, Boolean) -> Unit {

    override fun invoke(option: FilterOption, isChecked: Boolean) {
        when (type) {
            0 -> { fragment.viewModel.onAction(OnOptionChoose(option, isChecked)) }
            else -> { fragment.viewModel.onAction(OnItemArrowClicked(option, isUnfolding = isChecked)) }
        }
    }
}
