/*
 * Supplies the fragment, typed as Any, as the owner that StoreOwnerProducer later casts to a
 * ViewModelStoreOwner.
 */
package pl.obsalix.smaker.latest

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(fragment: LatestRecipesListFragment) : () -> Any {
    private val thisViewModels: Fragment = fragment

    override fun invoke(): Any =
        thisViewModels
}
