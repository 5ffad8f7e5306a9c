/*
 * Packs a ContentsSliderBundle into an Android Bundle under the key "sliderBundle" for a
 * navigation action that implements NavDirections. arguments decides at runtime whether to store it as Parcelable
 * or Serializable, and b() returns the action id.
 */
package pl.obsalix.smaker.home

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.smaker.R.id as NavIds
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import androidx.navigation.NavDirections

data class ActionHomeRootFragmentToContentsSliderFragment(
    val sliderBundle: ContentsSliderBundle
) : NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as Parcelable. A
        // type that implements neither makes a() throw instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
            result.putParcelable("sliderBundle", this.sliderBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
            result.putSerializable("sliderBundle", this.sliderBundle as Serializable)
        } else {
            throw UnsupportedOperationException(
                ContentsSliderBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an" +
                    " Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = NavIds.action_homeRootFragment_to_contentsSliderFragment
}
