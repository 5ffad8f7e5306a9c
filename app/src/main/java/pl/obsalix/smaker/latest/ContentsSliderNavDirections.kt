/*
 * Navigation action from the latest recipes list to the contents slider, carrying one
 * ContentsSliderBundle. The argument bundle is rebuilt on every read of arguments and stored under
 * the key sliderBundle. Two instances are equal exactly when their bundles are equal.
 */
package pl.obsalix.smaker.latest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle

public class ContentsSliderNavDirections(public val sliderBundle: ContentsSliderBundle) :
    NavDirections {
    override val actionId: Int = R.id.action_latestRecipesListFragment_to_contentsSliderFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                result.putParcelable("sliderBundle", sliderBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                result.putSerializable("sliderBundle", sliderBundle as Serializable)
            } else {
                // Reached only when the bundle type is neither Parcelable nor Serializable, so
                // every read of arguments fails.
                throw UnsupportedOperationException(ContentsSliderBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals this one.
        if (other?.javaClass != javaClass) return false

        other as ContentsSliderNavDirections

        if (sliderBundle != other.sliderBundle) return false

        return true
    }

    override fun hashCode(): Int {
        // Consistent with equals, which compares only sliderBundle.
        return sliderBundle.hashCode()
    }

    override fun toString(): String {
        return "ActionLatestRecipesListFragmentToContentsSliderFragment(" +
                "sliderBundle=$sliderBundle)"
    }
}
