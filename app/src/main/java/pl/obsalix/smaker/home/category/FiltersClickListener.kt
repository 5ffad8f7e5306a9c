/*
 * Click handler for FiltersView. FILTERS mode opens the filters with the view's current bundle and
 * tracks the icon click, and any other mode asks the listeners to clear the filters.
 */
package pl.obsalix.smaker.home.category

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.View
import pl.obsalix.smaker.home.FiltersListeners

class FiltersClickListener(
    private val filtersView: FiltersView,
    private val listeners: FiltersListeners,
    private val mode : Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            FILTERS -> {
                // When no bundle is set yet the listener call is skipped, but the analytics event
                // is still tracked.
                filtersView.filtersBundle?.run {
                    listeners.onFiltersClick(this)
                }
                Analytics.track(filtersView.context, AnalyticsEvent.FILTER_ICON_CLICK)
            }
            else -> {
                filtersView.filtersBundle?.run {
                    selectedFiltersData.run {
                        // categoryId is passed when present. When it is null, the id resolved
                        // through the run receivers is used instead.
                        listeners.onClearClick(selectedFiltersData.categoryId ?: id)
                    }
                }
            }
        }
    }


    companion object {
        const val FILTERS = 0
        const val REMOVE = 1
    }
}
