/*
 * Reads the shopping-list screen's required argument from a navigation Bundle. fromBundle sets the
 * class loader, checks that the key exists, reads the value as the bundle type and rejects null.
 * Callers therefore get either a non-null bundle or an exception, although the list inside that
 * bundle may still be null.
 */
package pl.obsalix.smaker.planner.shopping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CookingPlanToShoppingListFragmentArgs(
    val cookingPlanToShoppingListBundle: CookingPlanToShoppingListBundle,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CookingPlanToShoppingListFragmentArgs {
            // The class loader has to be set before get, so that the parcelled
            // CookingPlanToShoppingListBundle can be unmarshalled.
            bundle.classLoader = CookingPlanToShoppingListFragmentArgs::class.java.classLoader
            val cookingPlanToShoppingListBundle: CookingPlanToShoppingListBundle?
            if (!bundle.containsKey("cookingPlanToShoppingListBundle")) throw IllegalArgumentException(
                "Required argument \"cookingPlanToShoppingListBundle\" is missing and does not have an android:defaultValue"
            )
            // CookingPlanToShoppingListBundle implements Parcelable, so this check always passes
            // and the else branch is never taken.
            if (Parcelable::class.java.isAssignableFrom(CookingPlanToShoppingListBundle::class.java) || Serializable::class.java.isAssignableFrom(
                    CookingPlanToShoppingListBundle::class.java
                )
            ) {
                cookingPlanToShoppingListBundle =
                    bundle.get("cookingPlanToShoppingListBundle") as CookingPlanToShoppingListBundle?
            } else {
                throw UnsupportedOperationException(
                    CookingPlanToShoppingListBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but mapped to null gets past the containsKey check and fails
            // here instead.
            return if (cookingPlanToShoppingListBundle == null) {
                throw IllegalArgumentException("Argument \"cookingPlanToShoppingListBundle\" is marked as non-null but was passed a null value.")
            } else {
                CookingPlanToShoppingListFragmentArgs(cookingPlanToShoppingListBundle)
            }
        }
    }
}
