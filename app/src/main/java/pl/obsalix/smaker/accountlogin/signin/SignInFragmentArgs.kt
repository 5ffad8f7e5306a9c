/*
 * Parses the sign-in screen's navigation arguments from a Bundle.
 */
package pl.obsalix.smaker.accountlogin.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.obsalix.smaker.accountlogin.Referer
import java.io.Serializable

data class SignInFragmentArgs(val referer: Referer?, val startAsStandaloneFragment: Boolean): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SignInFragmentArgs {
            // The class loader is set before reading so that a Parcelable referer can be
            // unparceled.
            bundle.setClassLoader(SignInFragmentArgs::class.java.classLoader)
            // A missing flag defaults to true, so a bundle without it starts the screen as
            // standalone.
            val startAsStandaloneFragment = if (bundle.containsKey("startAsStandaloneFragment")) bundle.getBoolean("startAsStandaloneFragment") else true
            // The key must be present, but the referer stored under it may be null.
            if (!bundle.containsKey("referer")) {
                throw IllegalArgumentException("Required argument \"referer\" is missing and does not have an android:defaultValue")
            }
            // Referer must be Parcelable or Serializable to be stored in a bundle, and the check
            // fails fast otherwise.
            if (!Parcelable::class.java.isAssignableFrom(Referer::class.java) && !Serializable::class.java.isAssignableFrom(Referer::class.java)) {
                throw UnsupportedOperationException(
                    "${Referer::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val referer = bundle.get("referer") as Referer?
            return SignInFragmentArgs(
                referer = referer,
                startAsStandaloneFragment = startAsStandaloneFragment
            )
        }
    }
}
