/*
 * Returns the given profile fragment as the ViewModelStoreOwner on every invoke, scoping view
 * models to it.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProducer(fragment: UserProfileFragment) : () -> ViewModelStoreOwner {
    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelStoreOwner = fragment
}
