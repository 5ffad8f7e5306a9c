/*
 * Navigation arguments for the cookbook content screen, rebuilt from a Bundle by fromBundle. The
 * contentBundle key is required and must hold a non-null CookBookContentBundle; an absent key, a
 * null value or an unsupported type all throw.
 */
package pl.obsalix.smaker.cookbooks.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CookBookContentFragmentArgs(
    val contentBundle: CookBookContentBundle
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CookBookContentFragmentArgs {
            // The class loader is set before reading so a parcelled CookBookContentBundle can be
            // unmarshalled.
            bundle.classLoader = CookBookContentFragmentArgs::class.java.classLoader
            val __contentBundle : CookBookContentBundle?
            if (bundle.containsKey("contentBundle")) {
                // This checks the class itself, so it gives the same answer on every call; on
                // failure nothing is read.
                if (Parcelable::class.java.isAssignableFrom(CookBookContentBundle::class.java) || Serializable::class.java.isAssignableFrom(CookBookContentBundle::class.java)) {
                    // A value of another type under the key makes this cast throw
                    // ClassCastException.
                    __contentBundle = bundle.get("contentBundle") as CookBookContentBundle?
                } else {
                    throw UnsupportedOperationException(CookBookContentBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like an absent one.
                if (__contentBundle == null) {
                    throw IllegalArgumentException("Argument \"contentBundle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentBundle\" is missing and does not have an android:defaultValue")
            }
            return CookBookContentFragmentArgs(__contentBundle)
        }
    }

}
