/*
 * Supplies the fragment itself as the owner for view model lookup.
 */
package pl.obsalix.smaker.shopping.root

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val fragment: ShoppingRootFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
