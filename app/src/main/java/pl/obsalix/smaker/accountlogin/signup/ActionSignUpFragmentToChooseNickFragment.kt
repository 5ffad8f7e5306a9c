/*
 * Navigation action from sign-up to choosing a nick. getArguments packs firebaseUid, referer and
 * email into a Bundle, and getActionId names the destination resource.
 */
package pl.obsalix.smaker.accountlogin.signup

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer
import androidx.navigation.NavDirections as NavigationAction

data class ActionSignUpFragmentToChooseNickFragment(
    val firebaseUid: String,
    val referer: Referer?,
    val email: String?
) : NavigationAction {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("firebaseUid", this.firebaseUid)
    // Parcelable is checked first, so a Referer implementing both interfaces is stored with
    // putParcelable. A null referer becomes a null entry under the same key, which
    // SignUpFragmentArgs-style readers accept.
    if (Parcelable::class.java.isAssignableFrom(Referer::class.java)) {
      result.putParcelable("referer", this.referer as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Referer::class.java)) {
      result.putSerializable("referer", this.referer as Serializable?)
    } else {
      throw UnsupportedOperationException(Referer::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("email", this.email)
    return result
  }

  override val actionId: Int = R.id.action_signUpFragment_to_chooseNickFragment
}
