/*
 * Packs the arguments for one navigation action, from the date picker to the shopping-list screen.
 * a() wraps the bundle into an Android Bundle under a fixed key, and b() returns the id of the
 * destination action.
 */
package pl.obsalix.smaker.planner.calendar

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.planner.shopping.CookingPlanToShoppingListBundle
import androidx.navigation.NavDirections

data class ActionDatePickerToCookingPlanToShoppingList(
        val bundle: CookingPlanToShoppingListBundle
) : NavDirections {
    override val arguments get() = Bundle().apply {
        // The check runs on the declared class, not the instance, so every instance takes the same
        // branch; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(CookingPlanToShoppingListBundle::class.java)) {
            putParcelable("cookingPlanToShoppingListBundle", this@ActionDatePickerToCookingPlanToShoppingList.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CookingPlanToShoppingListBundle::class.java)) {
            putSerializable("cookingPlanToShoppingListBundle", this@ActionDatePickerToCookingPlanToShoppingList.bundle as Serializable)
        } else {
            // Reached only when the bundle type implements neither interface, so building the
            // Bundle fails instead of dropping the argument.
            throw UnsupportedOperationException(CookingPlanToShoppingListBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId get() = R.id.action_datePickerFragment_to_cookingPlanToShoppingListFragment

    override fun toString(): String {
        return "ActionDatePickerFragmentToCookingPlanToShoppingListFragment(cookingPlanToShoppingListBundle=$bundle)"
    }
}
