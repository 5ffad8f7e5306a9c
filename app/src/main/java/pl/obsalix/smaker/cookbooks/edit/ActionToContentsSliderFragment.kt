/*
 * Navigation direction from the cookbook edit screen to the contents slider, carrying a
 * ContentsSliderBundle. Its arguments are rebuilt into a fresh Bundle under the key sliderBundle
 * on every read, and actionId names the navigation action to follow.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle

data class ActionToContentsSliderFragment(
    val sliderBundle: ContentsSliderBundle
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tried before Serializable, so a type that implements both is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                bundle.putParcelable("sliderBundle", sliderBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                bundle.putSerializable("sliderBundle", sliderBundle as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ContentsSliderBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

    /**
     * Resource id of the navigation-graph action that leads from the cookbook edit fragment to the
     * contents slider fragment.
     */
    override val actionId: Int = R.id.action_cookbookEditFragment_to_contentsSliderFragment

    override fun toString(): String {
        return "ActionCookbookEditFragmentToContentsSliderFragment(sliderBundle=$sliderBundle)"
    }
}
