/*
 * Navigation direction from the cookbook content list to the contents slider. actionId names the
 * navigation action, and every read of arguments builds a new Bundle holding the
 * ContentsSliderBundle under the key sliderBundle.
 */
package pl.obsalix.smaker.cookbooks.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import java.io.Serializable

data class ActionCookbookContentListFragmentToContentsSliderFragment(
    val sliderBundle: ContentsSliderBundle
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_cookbookContentListFragment_to_contentsSliderFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // always stored as parcelable; a type that is neither throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                bundle.putParcelable("sliderBundle", (sliderBundle as Parcelable))
            } else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                bundle.putSerializable("sliderBundle", (sliderBundle as Serializable))
            } else {
                throw UnsupportedOperationException(ContentsSliderBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

}
