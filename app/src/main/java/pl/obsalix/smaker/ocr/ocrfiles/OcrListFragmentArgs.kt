/*
 * Rebuilds the fragment's navigation arguments from a Bundle and requires a non-null OcrListBundle
 * stored under the key "ocrListBundle".
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import util.ArgUtils

data class OcrListFragmentArgs(
    val ocrListBundle: OcrListBundle,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OcrListFragmentArgs {
            // This is assigned only on the success path, and every other branch throws, so the
            // constructor call at the end always receives a non-null value.
            val __ocrListBundle : OcrListBundle?
            if (ArgUtils.hasArgument(bundle, "bundle", OcrListFragmentArgs::class.java, "ocrListBundle")) {
                // The check tests the declared class, not the stored object, so every call takes
                // the same branch.
                if (Parcelable::class.java.isAssignableFrom(OcrListBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(OcrListBundle::class.java)
                ) {
                    __ocrListBundle = bundle.get("ocrListBundle") as OcrListBundle?
                } else {
                    throw UnsupportedOperationException(
                        OcrListBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null fails here, with a different message from a
                // key that is absent.
                if (__ocrListBundle == null) {
                    throw IllegalArgumentException("Argument \"ocrListBundle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ocrListBundle\" is missing and does not have an android:defaultValue")
            }
            return OcrListFragmentArgs(__ocrListBundle)
        }
    }
}
