/*
 * Function object that always returns the sign-in fragment it wraps.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val target: SignInFragment) : () -> Fragment {
    override fun invoke() : Fragment = target
}
