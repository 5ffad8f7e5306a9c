/*
 * Describes navigation to the planner edit screen, storing a CookingPlannerEditBundle under the
 * plannerBundle key in a Bundle built on each read of arguments.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle

data class ActionGlobalCookingPlannerEditFragment(val plannerBundle: CookingPlannerEditBundle)
	: NavDirections
{
	override val arguments: Bundle
		get()
		{
			val result = Bundle()
			// Parcelable wins over Serializable when both are implemented. If neither is,
			// UnsupportedOperationException is thrown at the moment navigation reads the
			// arguments.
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
}
