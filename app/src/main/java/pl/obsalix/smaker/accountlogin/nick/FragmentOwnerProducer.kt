/*
 * Producer function that always returns the ChooseNickFragment it was given.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: ChooseNickFragment) : () -> Fragment {
	override fun invoke(): Fragment {
		return fragment
	}
}
