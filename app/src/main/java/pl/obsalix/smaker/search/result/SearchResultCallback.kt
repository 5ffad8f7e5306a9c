/*
 * Routes one argument to one of two listener calls, chosen by the kind given at construction.
 */
package pl.obsalix.smaker.search.result

import pl.obsalix.smaker.search.filters.list.FiltersBundle

class SearchResultCallback(private val owner: SearchResultListeners, private val kind: Int) : (Any) -> Unit {

    // kind 0 forwards the chosen filters, any other kind ignores its text argument
    override fun invoke(value: Any) {
        when (kind) {
            0 -> owner.onFiltersClick(value as FiltersBundle)
            else -> {
                // A non-String argument throws here, before the clear callback runs.
                value as String
                owner.onFilterClearClick()
            }
        }
    }
}
