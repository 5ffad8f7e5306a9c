/*
 * Runs parameterless search screen actions chosen by kind, either on the photo detection view or
 * as view model dispatches.
 */
package pl.obsalix.smaker.search

import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

/**
 * Handles the search fragment's parameterless actions; [kind] selects the action.
 */
class SearchFragmentAction(private val fragment : SearchFragment,
                           private val kind : Int) : () -> Unit {
  override fun invoke() : Unit {
    return when (kind) {
      // The binding!! calls throw if the fragment's view binding is null.
      1 -> fragment.binding!!.photoDetection.run { cancelDetection() }
      2 -> fragment.viewModel.dispatch(Reload)
      0 -> fragment.binding!!.photoDetection.run { pickPhoto() }
      else -> fragment.viewModel.dispatch(FiltersUpdate(SelectedFiltersData("searchFiltersKey", emptyList())))
    }
  }
}
