/*
 * Builds this fragment's navigation arguments from a Bundle. singleChoiceBundle is required and
 * must not be null, while hasParent is optional.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SingleChoiceFilterFragmentArgs(val singleChoiceBundle: SingleChoiceBundle,
    val hasParent: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleChoiceFilterFragmentArgs {
            // The Bundle needs this class loader to unmarshal the Parcelable SingleChoiceBundle.
            bundle.setClassLoader(SingleChoiceFilterFragmentArgs::class.java.classLoader)
            // A missing key fails here, and an explicit null value fails after the cast below;
            // both throw IllegalArgumentException.
            if (!bundle.containsKey("singleChoiceBundle")) {
                throw IllegalArgumentException("Required argument \"singleChoiceBundle\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SingleChoiceBundle::class.java) &&
                !Serializable::class.java.isAssignableFrom(SingleChoiceBundle::class.java)) {
                throw UnsupportedOperationException(SingleChoiceBundle::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val singleChoiceBundle = bundle.get("singleChoiceBundle") as SingleChoiceBundle?
                ?: throw IllegalArgumentException("Argument \"singleChoiceBundle\" is marked as non-null but was passed a null value.")
            // An absent hasParent key yields true, which matches the constructor default.
            return SingleChoiceFilterFragmentArgs(singleChoiceBundle,
                if (bundle.containsKey("hasParent")) bundle.getBoolean("hasParent") else true)
        }
    }
}
