/*
 * Navigation action from the filters list to the multi-choice screen that packs multiChoiceBundle
 * into the argument Bundle. Parcelable is tried before Serializable, so a type that implements
 * both is stored as Parcelable.
 */
package pl.obsalix.smaker.search.filters.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceBundle

data class ActionFiltersListFragmentToFilterMultiChoiceFragment(
    val multiChoiceBundle: MultiChoiceBundle
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MultiChoiceBundle::class.java)) {
            result.putParcelable("multiChoiceBundle", multiChoiceBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultiChoiceBundle::class.java)) {
            result.putSerializable("multiChoiceBundle", multiChoiceBundle as Serializable)
        } else {
            // If the type implements neither interface, the value cannot go into a Bundle, so
            // building the arguments fails instead of returning an incomplete Bundle.
            throw UnsupportedOperationException(MultiChoiceBundle::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = R.id.action_filtersListFragment_to_filterMultiChoiceFragment
}
