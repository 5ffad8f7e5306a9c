/*
 * Navigation directions from the contents slider to the recipe ingredients list. The ingredients
 * bundle is placed in a new argument Bundle under the key ingredientsBundle, written as Parcelable
 * or Serializable based on its class.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.ingredients.RecipeIngredientsBundle

data class ActionToRecipeIngredientsListFragment(
    val ingredientsBundle: RecipeIngredientsBundle
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_contentsSliderFragment_to_recipeIngredientsListFragment

    override val arguments: Bundle
        get() {
            // Every read of arguments builds its own Bundle, so no caller sees changes made by
            // another.
            val result = Bundle()
            // Parcelable is checked first and Serializable second. Because only the class is
            // checked, all instances take the same branch.
            if (Parcelable::class.java.isAssignableFrom(RecipeIngredientsBundle::class.java)) {
                result.putParcelable("ingredientsBundle", this.ingredientsBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RecipeIngredientsBundle::class.java)) {
                result.putSerializable("ingredientsBundle", this.ingredientsBundle as Serializable)
            } else {
                // This throws only when RecipeIngredientsBundle implements neither interface, and
                // in that case it throws on every read.
                throw UnsupportedOperationException("${RecipeIngredientsBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionContentsSliderFragmentToRecipeIngredientsListFragment(ingredientsBundle=$ingredientsBundle)"
    }
}
