/*
 * Reads the multi-choice filter screen's navigation arguments from an Android Bundle and requires
 * the single non-null multiChoiceBundle entry.
 */
package pl.obsalix.smaker.search.filters.multichoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MultiChoiceFilterFragmentArgs(
    val multiChoiceBundle: MultiChoiceBundle
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiChoiceFilterFragmentArgs {
            // The class loader is set first so that the stored value can be rebuilt with this
            // app's classes.
            bundle.setClassLoader(MultiChoiceFilterFragmentArgs::class.java.classLoader)
            val __multiChoiceBundle : MultiChoiceBundle?
            if (bundle.containsKey("multiChoiceBundle")) {
                // This type check depends only on the class, so if MultiChoiceBundle were neither
                // Parcelable nor Serializable, every call would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MultiChoiceBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(MultiChoiceBundle::class.java)) {
                    // A key that is present but holds null is rejected, because the argument is
                    // non-null.
                    __multiChoiceBundle = bundle.get("multiChoiceBundle") as MultiChoiceBundle?
                                            ?: throw IllegalArgumentException("Argument \"multiChoiceBundle\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(MultiChoiceBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws IllegalArgumentException, because no default value exists
                // to fall back on.
                throw IllegalArgumentException("Required argument \"multiChoiceBundle\" is missing and does not have an android:defaultValue")
            }
            return MultiChoiceFilterFragmentArgs(__multiChoiceBundle)
        }
    }

}
