/*
 * A function object that returns the ProfileRootFragment it holds, typed as a Fragment.
 */
package pl.obsalix.smaker.profile

import androidx.fragment.app.Fragment

class ProfileRootOwnerSupplier(fragment: ProfileRootFragment) : () -> Fragment {
    val fragment: Fragment = fragment

    override fun invoke(): Fragment = fragment
}
