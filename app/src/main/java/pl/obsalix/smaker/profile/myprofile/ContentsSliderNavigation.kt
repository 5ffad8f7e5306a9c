/*
 * Navigation directions from the user profile to the contents slider. The only argument is a
 * ContentsSliderBundle under the key sliderBundle, and the action id is fixed.
 */
package pl.obsalix.smaker.profile.myprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import java.io.Serializable

data class ContentsSliderNavigation(
    val sliderBundle: ContentsSliderBundle
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_userProfileFragment_to_contentsSliderFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()

            // The check tests the ContentsSliderBundle class, not the value. Whether it implements
            // Parcelable therefore decides the branch for every instance, and Parcelable is used
            // when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                result.putParcelable("sliderBundle", this.sliderBundle as Parcelable)
            } else {
                // A bundle type that is neither Parcelable nor Serializable fails when arguments
                // is read, not when the directions are built.
                if (!Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java)) {
                    throw UnsupportedOperationException(
                        "${ContentsSliderBundle::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                }

                result.putSerializable("sliderBundle", this.sliderBundle as Serializable)
            }

            return result
        }

    /**
     * The string names the navigation action, not this class.
     */
    override fun toString(): String =
        "ActionUserProfileFragmentToContentsSliderFragment(sliderBundle=$sliderBundle)"
}
