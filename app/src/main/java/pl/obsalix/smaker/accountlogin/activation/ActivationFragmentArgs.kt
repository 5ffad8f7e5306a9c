/*
 * Builds the activation screen's arguments from a Bundle. The "referer" key must be present,
 * though its value may be null. A missing key throws IllegalArgumentException.
 */
package pl.obsalix.smaker.accountlogin.activation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.obsalix.smaker.accountlogin.Referer
import java.io.Serializable

data class ActivationFragmentArgs(val referer: Referer?) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): ActivationFragmentArgs {
            // Sets the class loader so the Parcelable Referer can be restored from the bundle.
            bundle.setClassLoader(ActivationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("referer")) {
                throw IllegalArgumentException("Required argument \"referer\" is missing and does not have an android:defaultValue")
            }
            // Passes because Referer implements Parcelable; it throws only if Referer stops being
            // Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Referer::class.java) &&
                !Serializable::class.java.isAssignableFrom(Referer::class.java)
            ) {
                throw UnsupportedOperationException(
                    Referer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key present with a null value yields a null referer.
            val referer = bundle.get("referer") as Referer?
            return ActivationFragmentArgs(referer)
        }
    }
}
