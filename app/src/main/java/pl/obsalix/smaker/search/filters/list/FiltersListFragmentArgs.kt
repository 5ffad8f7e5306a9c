/*
 * Parses the filters list screen's navigation arguments from a Bundle and requires a non-null
 * value under the filtersBundle key. A missing key and a null value both end in
 * IllegalArgumentException, so callers get either a fully populated args object or an exception.
 */
package pl.obsalix.smaker.search.filters.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import util.ArgUtils

data class FiltersListFragmentArgs(
    val filtersBundle: FiltersBundle
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiltersListFragmentArgs {
            val __filtersBundle : FiltersBundle?
            if (ArgUtils.hasArgument(bundle, "bundle",
                FiltersListFragmentArgs::class.java, "filtersBundle")) {
                // Bundle values must be Parcelable or Serializable, so any other FiltersBundle
                // type is rejected before reading.
                if (Parcelable::class.java.isAssignableFrom(FiltersBundle::class.java)) {
                    __filtersBundle = bundle.get("filtersBundle")  as FiltersBundle?
                } else if (Serializable::class.java.isAssignableFrom(FiltersBundle::class.java)) {
                    __filtersBundle = bundle.get("filtersBundle")  as FiltersBundle?
                } else {
                    throw UnsupportedOperationException((FiltersBundle::class.java.name +
                        " must implement Parcelable or" + " Serializable or must be an Enum."))
                }
                // A key that is present but holds null is rejected too, because the property is
                // non-null.
                if (__filtersBundle == null) {
                    throw IllegalArgumentException(
                        "Argument \"filtersBundle\" is marked as non-null but was passed a null value."
                    )
                } else {
                    return FiltersListFragmentArgs(__filtersBundle)
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"filtersBundle\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
