/*
 * Carries a CookingPlannerEditBundle to the planner edit action in the same way as the planner
 * edit navigation, except that toString prints ActionGlobalCookingPlannerEditFragment.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle

/**
 * Data class equality still includes the class, so an instance never equals an
 * ActionGlobalCookingPlannerEditFragment, even when their printed text matches.
 */
data class ActionGlobalCookingPlannerEditFragmentCopy(val plannerBundle: CookingPlannerEditBundle)
	: NavDirections
{
	override val arguments: Bundle
		get()
		{
			val result = Bundle()
			// Parcelable is preferred over Serializable, and a type with neither throws when
			// arguments is read.
			if (Parcelable::class.java.isAssignableFrom(CookingPlannerEditBundle::class.java))
			{
				result.putParcelable("plannerBundle", plannerBundle as Parcelable)
			}
			else if (Serializable::class.java.isAssignableFrom(CookingPlannerEditBundle::class.java))
			{
				result.putSerializable("plannerBundle", plannerBundle as Serializable)
			}
			else throw UnsupportedOperationException(
				CookingPlannerEditBundle::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum."
			)
			return result
		}

	override val actionId: Int
		get() = R.id.action_global_cookingPlannerEditFragment

	// Reported under the shared action name
	override fun toString(): String =
		"ActionGlobalCookingPlannerEditFragment(plannerBundle=" + plannerBundle + ")"
}
