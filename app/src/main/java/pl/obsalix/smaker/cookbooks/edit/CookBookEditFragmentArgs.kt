/*
 * Navigation arguments for the cookbook edit screen, holding one required CookBookEditBundle.
 * fromBundle checks presence through ArgUtils, then checks that the bundle type is Parcelable or
 * Serializable, then reads contentBundle and rejects a null value.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import util.ArgUtils

data class CookBookEditFragmentArgs(
    val contentBundle: CookBookEditBundle
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CookBookEditFragmentArgs {
            // A missing argument throws IllegalArgumentException because there is no default value
            // to fall back on.
            if (!ArgUtils.hasArgument(bundle, "bundle", CookBookEditFragmentArgs::class.java, "contentBundle")) {
                throw IllegalArgumentException("Required argument \"contentBundle\" is missing and does not have an android:defaultValue")
            }
            // The check runs against the class rather than the stored value, so if
            // CookBookEditBundle implemented neither interface, every call would throw
            // UnsupportedOperationException.
            if (!Parcelable::class.java.isAssignableFrom(CookBookEditBundle::class.java)
                && !Serializable::class.java.isAssignableFrom(CookBookEditBundle::class.java)
            ) {
                throw UnsupportedOperationException(
                    CookBookEditBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // An explicit null stored under contentBundle still fails here with
            // IllegalArgumentException, because the field is non-null.
            val contentBundle = bundle.get("contentBundle") as CookBookEditBundle?
                ?: throw IllegalArgumentException("Argument \"contentBundle\" is marked as non-null but was passed a null value.")
            return CookBookEditFragmentArgs(contentBundle)
        }
    }
    override fun toString(): String {
        return "CookBookEditFragmentArgs(contentBundle=$contentBundle)"
    }
}
