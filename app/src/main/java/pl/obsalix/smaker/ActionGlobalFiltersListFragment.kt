/*
 * Describes navigation to the filters list screen, wrapping a FiltersBundle for the global filters
 * list action.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class ActionGlobalFiltersListFragment(val filtersBundle: FiltersBundle)
	: NavDirections
{
	override val arguments: Bundle
		get()
		{
			val result = Bundle()
			// The bundle is written under filtersBundle as Parcelable if the class implements it,
			// and otherwise as Serializable. Without either, reading arguments throws
			// UnsupportedOperationException.
			if (Parcelable::class.java.isAssignableFrom(FiltersBundle::class.java))
			{
				result.putParcelable("filtersBundle", filtersBundle as Parcelable)
			}
			else if (Serializable::class.java.isAssignableFrom(FiltersBundle::class.java))
			{
				result.putSerializable("filtersBundle", filtersBundle as Serializable)
			}
			else throw UnsupportedOperationException(
				FiltersBundle::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum."
			)
			return result
		}

	override val actionId: Int
		get() = R.id.action_global_filtersListFragment
}
