/*
 * Rebuilds the ingredients screen's navigation arguments from a Bundle and fails fast when the
 * required bundle is absent or null.
 */
package pl.obsalix.smaker.recipe.ingredients

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class RecipeIngredientsListFragmentArgs(
    public val ingredientsBundle: RecipeIngredientsBundle,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RecipeIngredientsListFragmentArgs {
            // The class loader is set before reading so the stored Parcelable can be unmarshalled
            // into RecipeIngredientsBundle.
            bundle.setClassLoader(RecipeIngredientsListFragmentArgs::class.java.classLoader)
            // A missing key throws, because the argument has no default value to fall back on.
            if (!bundle.containsKey("ingredientsBundle")) {
                throw IllegalArgumentException("Required argument \"ingredientsBundle\" is missing and does not have an android:defaultValue")
            }
            val __ingredientsBundle : RecipeIngredientsBundle?
            if (Parcelable::class.java.isAssignableFrom(RecipeIngredientsBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecipeIngredientsBundle::class.java)) {
                // A key that is present but holds null still gets past this read and is rejected
                // by the null check below.
                __ingredientsBundle = bundle.get("ingredientsBundle") as RecipeIngredientsBundle?
            } else {
                throw UnsupportedOperationException(RecipeIngredientsBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__ingredientsBundle == null) {
                throw IllegalArgumentException("Argument \"ingredientsBundle\" is marked as non-null but was passed a null value.")
            }
            return RecipeIngredientsListFragmentArgs(__ingredientsBundle)
        }
    }
}
