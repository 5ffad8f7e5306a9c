/*
 * Supplies the given fragment itself whenever a fragment owner is requested.
 */
package pl.obsalix.smaker.search.filters.list

import androidx.fragment.app.Fragment

class FiltersListFragmentOwnerProducer(private val thisViewModels: FiltersListFragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
