/*
 * Runs one fragment reaction chosen by the fixed caseIndex, so a single callback class can stand
 * in for several lambdas over the same fragment. Indexes 0 to 2 forward Back, Clear and
 * RequestFocus to the view model, and any index above 3 clicks accept and then sends AddFilter.
 */
package pl.obsalix.smaker.search.filters.list

import app.binding.AcceptFilterBinding
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory

class FiltersListCallback(
    private val fragment: FiltersListFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                fragment.viewModel.onAction(FilterListAction.Back)
            }
            1 -> {
                fragment.viewModel.onAction(FilterListAction.Clear)
            }
            2 -> {
                fragment.viewModel.onAction(FilterListAction.RequestFocus)
            }
            3 -> {
                // Index 3 returns a new factory built from the parsed navigation arguments.
                BundleViewModelFactory(
                    (fragment.viewModelDelegate.value as FiltersListFragmentArgs).filtersBundle,
                    5
                )
            }
            else -> {
                (fragment.binding!! as AcceptFilterBinding).acceptButton.performClick()
                fragment.viewModel.onAction(FilterListAction.AddFilter)
            }
        }
    }
}
