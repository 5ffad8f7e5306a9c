/*
 * Rebuilds the slider fragment's navigation argument from a Bundle. It checks that the key is
 * present and the value is non-null before wrapping it, and throws on either failure.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ContentsSliderFragmentArgs(val sliderBundle: ContentsSliderBundle) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentsSliderFragmentArgs {
            // The class loader is set before get is called so the bundle can unparcel
            // ContentsSliderBundle.
            bundle.classLoader = ContentsSliderFragmentArgs::class.java.classLoader
            with(bundle) {
                if (!containsKey("sliderBundle")) {
                    throw IllegalArgumentException("Required argument \"sliderBundle\" is missing and does not have an android:defaultValue")
                }
                // The check looks only at the class and not at the bundle, so for a given build it
                // either always passes or always throws.
                if (!Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)
                ) {
                    throw UnsupportedOperationException("${ContentsSliderBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // If the key is present but maps to null, this throws IllegalArgumentException,
                // just as a missing key does at the earlier check.
                val sliderBundle = get("sliderBundle") as ContentsSliderBundle?
                    ?: throw IllegalArgumentException("Argument \"sliderBundle\" is marked as non-null but was passed a null value.")
                return ContentsSliderFragmentArgs(sliderBundle)
            }
        }
    }
}
