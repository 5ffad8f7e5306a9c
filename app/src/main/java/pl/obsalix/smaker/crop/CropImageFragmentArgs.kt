/*
 * Navigation arguments for the crop screen with one required CropImageBundle. fromBundle checks,
 * in order, that the key is present, that the type is Parcelable or Serializable, and that the
 * stored value is non-null, and it throws on the first check that fails.
 */
package pl.obsalix.smaker.crop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import util.ArgUtils
import java.io.Serializable

data class CropImageFragmentArgs(
    val cropImageBundle: CropImageBundle
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropImageFragmentArgs {
            // A missing key is an IllegalArgumentException because the argument has no default
            // value to fall back to.
            if (!ArgUtils.hasArgument(bundle, "bundle", CropImageFragmentArgs::class.java, "cropImageBundle")) {
                throw IllegalArgumentException(
                    "Required argument \"cropImageBundle\" is missing and does not have an android:defaultValue"
                )
            }
            // The type check comes before the value is read, so an unsupported class fails with
            // UnsupportedOperationException rather than a cast error.
            if (!Parcelable::class.java.isAssignableFrom(CropImageBundle::class.java) &&
                !Serializable::class.java.isAssignableFrom(CropImageBundle::class.java)
            ) {
                throw UnsupportedOperationException(
                    CropImageBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but maps to null still fails here.
            val cropImageBundle = bundle["cropImageBundle"] as CropImageBundle? ?: throw IllegalArgumentException(
                    "Argument \"cropImageBundle\" is marked as non-null but was passed a null value."
                )
            return CropImageFragmentArgs(cropImageBundle)
        }
    }
}
