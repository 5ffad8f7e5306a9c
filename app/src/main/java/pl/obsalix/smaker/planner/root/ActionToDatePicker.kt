/*
 * Navigation directions from the planner root to the date picker, carrying one DatePickerBundle
 * under the key datePickerBundle and naming the date picker action as its id.
 */
package pl.obsalix.smaker.planner.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.planner.calendar.DatePickerBundle

data class ActionToDatePicker(val datePickerBundle: DatePickerBundle) : NavDirections {

    /**
     * The annotation silences the cast warnings in the branches below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch is picked from the bundle's class type, not the value: Parcelable is
            // tried first, then Serializable, and a type that is neither makes reading arguments
            // throw.
            when {
                Parcelable::class.java.isAssignableFrom(DatePickerBundle::class.java) -> {
                    putParcelable("datePickerBundle", this@ActionToDatePicker.datePickerBundle as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(DatePickerBundle::class.java) -> {
                    putSerializable("datePickerBundle", this@ActionToDatePicker.datePickerBundle as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(DatePickerBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override val actionId: Int
        get() = R.id.action_cookingPlannerRootFragment_to_datePickerFragment

    override fun toString() = "ActionCookingPlannerRootFragmentToDatePickerFragment(datePickerBundle=$datePickerBundle)"
}
