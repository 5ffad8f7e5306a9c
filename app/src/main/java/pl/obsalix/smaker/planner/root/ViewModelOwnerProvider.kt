/*
 * Function returning the same fragment on every call, usable as a view model owner producer.
 */
package pl.obsalix.smaker.planner.root

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
