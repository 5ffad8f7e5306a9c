/*
 * Turns a click callback into a view model action. type decides how the untyped argument is read:
 * 0 expects a FilterUpdateBundle, 1 a Filter, and any other value a Boolean for the photo toggle.
 * An argument of the wrong type throws ClassCastException.
 */
package pl.obsalix.smaker.search.filters.list

import androidx.navigation.fragment.findNavController
import analytics.Analytics
import analytics.AnalyticsEvent
import pl.obsalix.backend.pojo.filter.Filter

internal class FilterListClickHandler(val type: Int, val fragment: FiltersListFragment): (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                (p as FilterUpdateBundle).also {
                    fragment.viewModel.onAction(
                        OnFilterSelectUpdated(
                            it
                        )
                    )
                }
                // After forwarding, the bundle under FILTER_UPDATE_RESULT_KEY is removed from the
                // current back stack entry's saved state, so a later read does not deliver it
                // again. A missing entry or handle simply skips the removal.
                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<FilterUpdateBundle>("FILTER_UPDATE_RESULT_KEY")
            }
            1 -> {
                (p as Filter).also {
                    // The analytics event is recorded with the filter's name before the view model
                    // acts.
                    Analytics.addEvent(
                        fragment.requireContext(),
                        AnalyticsEvent.FILTER_CATEGORY_CLICK,
                        it.name
                    )
                    fragment.viewModel.onAction(OnFilterClicked(it))
                }
            }
            else -> {
                (p as Boolean).also {
                    Analytics.addEvent(
                        fragment.requireContext(),
                        if (it) AnalyticsEvent.FILTER_PHOTOS_ON_CLICK else AnalyticsEvent.FILTER_PHOTOS_OFF_CLICK
                    )
                    fragment.viewModel.onAction(PhotoClickedEvent(it))
                }
            }
        }
    }
}
