/*
 * Holds the arguments of the choose-nick screen and rebuilds them from a navigation Bundle.
 * fromBundle requires all three keys to be present and throws if any is missing. Only firebaseUid
 * must also carry a non-null value.
 */
package pl.obsalix.smaker.accountlogin.nick

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.obsalix.smaker.accountlogin.Referer

data class ChooseNickFragmentArgs(
    val firebaseUid: String,
    val referer: Referer?,
    val email: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseNickFragmentArgs {
            // The class loader is set before any value is read, so a Parcelable or Serializable
            // Referer can be unmarshalled with the app's classes.
            bundle.classLoader =
                ChooseNickFragmentArgs::class.java.classLoader
            val __firebaseUid: String
            // A missing key and a stored null both end in IllegalArgumentException.
            if (bundle.containsKey("firebaseUid")) {
                __firebaseUid = bundle.getString("firebaseUid")
                    ?: throw IllegalArgumentException("Argument \"firebaseUid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"firebaseUid\" is missing and does not have an android:defaultValue")
            }
            val __referer: Referer?
            if (bundle.containsKey("referer")) {
                // Referer must be Parcelable or Serializable. A null stored under the key is
                // accepted as a null referer.
                if (Parcelable::class.java.isAssignableFrom(Referer::class.java) ||
                    Serializable::class.java.isAssignableFrom(Referer::class.java)
                ) {
                    __referer = bundle.get("referer") as Referer?
                } else {
                    throw UnsupportedOperationException(
                        Referer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"referer\" is missing and does not have an android:defaultValue")
            }
            val __email: String?
            if (bundle.containsKey("email")) {
                // The key must exist, but its value may be null.
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return ChooseNickFragmentArgs(__firebaseUid, __referer, __email)
        }
    }
}
