/*
 * Sends one-argument callbacks from the search screen to the view model, with kind choosing the
 * callback. The argument is cast to the type that callback expects. A wrong argument type throws a
 * ClassCastException.
 */
package pl.obsalix.smaker.search

import analytics.Analytics
import analytics.AnalyticsEvent
import fragments.requireMainActivity
import logging.AppLogger
import options.optionsOf
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

/**
 * Handles the search fragment's callbacks that take an argument; [kind] selects the callback.
 */
class SearchFragmentClickHandler(private val fragment : SearchFragment,
                                 private val kind : Int) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg1 : Any?) : Unit {
    when (kind) {
      1 -> {
        // Kind 1 is a search query change.
        val query = arg1 as String?
        // The first query emission is skipped
        if (fragment.initialQueryHandled) {
          // After the first emission a null query throws here. A blank query still gets dispatched
          // but is not logged to analytics.
          if (!query!!.isBlank()) {
            Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.SEARCH_ACTION_CLICK, query)
          }
          AppLogger.log("searchView.query $query")
          fragment.viewModel.dispatch(QueryChange(query))
        }
        // The flag is set even when this emission was skipped, so every later query gets
        // dispatched.
        fragment.initialQueryHandled = true
      }
      2 -> {
        val option = arg1 as FilterFirstLevelOption
        // Choosing a first-level filter clears the search view. Then the option's ids replace the
        // filters stored under the key that SearchFragmentAction also clears.
        fragment.requireMainActivity().mainToolbarView.searchView.reset()
        fragment.viewModel.dispatch(
          FiltersUpdate(SelectedFiltersData("searchFiltersKey", optionsOf(option).map { it.id }))
        )
      }
      3 -> fragment.viewModel.dispatch(ContentClick(arg1 as ContentPreview))
      4 -> fragment.viewModel.dispatch(ContentSaveClick(arg1 as ContentPreview))
      0 -> fragment.viewModel.dispatch(FiltersClick(arg1 as FiltersBundle))
      else -> fragment.viewModel.dispatch(AuthorClick(arg1 as User))
    }
  }
}
