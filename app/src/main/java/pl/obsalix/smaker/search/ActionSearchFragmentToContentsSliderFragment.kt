/*
 * Supplies navigation from search to the contents slider: getActionId returns the action resource,
 * and getArguments stores sliderBundle under the key "sliderBundle".
 */
package pl.obsalix.smaker.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle

data class ActionSearchFragmentToContentsSliderFragment(
    val sliderBundle: ContentsSliderBundle
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_searchFragment_to_contentsSliderFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The storage type is chosen from the bundle's class: parcelable is tried first, then
        // serializable. A class that is neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
            result.putParcelable("sliderBundle", this.sliderBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
            result.putSerializable("sliderBundle", this.sliderBundle as Serializable)
        } else {
            throw UnsupportedOperationException(ContentsSliderBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
