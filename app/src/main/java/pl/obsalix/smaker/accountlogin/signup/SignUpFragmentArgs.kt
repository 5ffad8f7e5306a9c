/*
 * Rebuilds the sign-up screen's navigation arguments from a Bundle. fromBundle demands a "referer"
 * key and reads it only when Referer is Parcelable or Serializable; otherwise it throws.
 */
package pl.obsalix.smaker.accountlogin.signup

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.smaker.accountlogin.Referer
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
  val referer: Referer?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
      // The class loader must be set before reading, so that a Parcelable Referer can be
      // unmarshalled.
      bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
      val __referer : Referer?
      if (bundle.containsKey("referer")) {
        if (Parcelable::class.java.isAssignableFrom(Referer::class.java) ||
            Serializable::class.java.isAssignableFrom(Referer::class.java)) {
          __referer = bundle.get("referer") as Referer?
        } else {
          throw UnsupportedOperationException(Referer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A key that is present but holds null still yields a null referer; only an absent key
        // throws.
        throw IllegalArgumentException("Required argument \"referer\" is missing and does not have an android:defaultValue")
      }
      return SignUpFragmentArgs(__referer)
    }
  }
}
