/*
 * Holds the navigation directions from the articles list to the contents slider, carrying one
 * ContentsSliderBundle under the "sliderBundle" key. The arguments Bundle is built anew on every
 * read.
 */
package pl.obsalix.smaker.articles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.R

data class ActionArticlesListFragmentToContentsSlider(val sliderBundle: ContentsSliderBundle) : NavDirections {
    override val actionId = R.id.action_articlesListFragment_to_contentsSliderFragment

    override val arguments: Bundle
        get() = Bundle().also {
            // The check runs on the declared class, so it always takes the same branch, and
            // Parcelable wins if the type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                it.putParcelable("sliderBundle", sliderBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                it.putSerializable("sliderBundle", sliderBundle as Serializable)
            } else {
                throw UnsupportedOperationException(ContentsSliderBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString() = "ActionArticlesListFragmentToContentsSliderFragment(sliderBundle=$sliderBundle)"
}
