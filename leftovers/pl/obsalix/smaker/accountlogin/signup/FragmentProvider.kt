/*
 * Supplies the same sign-up fragment every time it is invoked.
 */
package pl.obsalix.smaker.accountlogin.signup

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: SignUpFragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
