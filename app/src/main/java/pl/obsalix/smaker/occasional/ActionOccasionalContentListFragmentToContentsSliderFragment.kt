/*
 * Navigation direction from the occasional list to the contents slider, carrying one
 * ContentsSliderBundle under the key sliderBundle.
 */
package pl.obsalix.smaker.occasional

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import java.io.Serializable

data class ActionOccasionalContentListFragmentToContentsSliderFragment(
    val sliderBundle: ContentsSliderBundle
): NavDirections
{
    override val actionId: Int
        get() = R.id.action_occasionalContentListFragment_to_contentsSliderFragment

    override val arguments: Bundle
        get()
        {
            // A new Bundle is built on each read of arguments, so callers never share one
            // instance.
            val result = Bundle()
            // The check is on the declared class: Parcelable is preferred when both interfaces are
            // implemented, and if neither is, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java))
                result.putParcelable("sliderBundle", sliderBundle as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java))
                result.putSerializable("sliderBundle", sliderBundle as Serializable)
            else
                throw UnsupportedOperationException(ContentsSliderBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            return result
        }
}
