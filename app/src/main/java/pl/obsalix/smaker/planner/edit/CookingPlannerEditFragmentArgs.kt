/*
 * Rebuilds the planner edit screen's navigation arguments from a Bundle, and accepts only a
 * non-null value stored under the key "plannerBundle".
 */
package pl.obsalix.smaker.planner.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CookingPlannerEditFragmentArgs(
        val plannerBundle: CookingPlannerEditBundle
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CookingPlannerEditFragmentArgs {
            // The class loader is set before any read so that a parcelled CookingPlannerEditBundle
            // can be unmarshalled with this app's classes.
            bundle.classLoader = CookingPlannerEditFragmentArgs::class.java.classLoader
            val __plannerBundle : CookingPlannerEditBundle?
            if (bundle.containsKey("plannerBundle")) {
                // This check depends only on the class, not on the bundle, so its outcome is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(CookingPlannerEditBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(CookingPlannerEditBundle::class.java)) {
                    __plannerBundle =
                            bundle.get("plannerBundle") as CookingPlannerEditBundle?
                } else {
                    throw UnsupportedOperationException(CookingPlannerEditBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just as a missing key is, with
                // its own message.
                if (__plannerBundle == null) {
                    throw IllegalArgumentException("Argument \"plannerBundle\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plannerBundle\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CookingPlannerEditFragmentArgs(__plannerBundle)
        }
    }
}
