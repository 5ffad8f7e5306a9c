/*
 * Builds the navigation from sign-in to nick choice: the action id plus a Bundle holding the
 * Firebase uid, an optional referer and an optional email under fixed keys.
 */
package pl.obsalix.smaker.accountlogin.signin

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationAction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer

data class ActionSignInFragmentToChooseNickFragment(
	val firebaseUid: String, val referer: Referer?, val email: String?
) : NavigationAction {
	override val actionId = R.id.action_signInFragment_to_chooseNickFragment
	override val arguments get() = Bundle().apply {
		putString("firebaseUid", firebaseUid)
		// The check is on the Referer class, not the value, so a null referer still takes the
		// Parcelable or Serializable branch.
		if (Parcelable::class.java.isAssignableFrom(Referer::class.java)) {
			putParcelable("referer", referer as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Referer::class.java)) {
			putSerializable("referer", referer as Serializable?)
		} else {
			throw UnsupportedOperationException("${Referer::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
		}
		putString("email", email)
	}
}
