/*
 * Serves the fixed fragment as a producer and returns the same instance on every call.
 */
package pl.obsalix.smaker.search.filters.multichoice

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: MultiChoiceFilterFragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
