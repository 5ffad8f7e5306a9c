/*
 * Builds the same global action and sliderBundle argument as the contents slider navigation, but
 * its toString prints the ActionGlobalContentsSliderFragment name.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle

/**
 * As a data class, equals and hashCode still take the class into account, so an instance never
 * equals an ActionGlobalContentsSliderFragment even when both print the same text.
 */
data class ActionGlobalContentsSliderFragmentCopy(val sliderBundle: ContentsSliderBundle)
	: NavDirections
{
	override val arguments: Bundle
		get()
		{
			val result = Bundle()
			// The check is made on the class, not on the instance, so every call takes the same
			// branch.
			if (Parcelable::class.java.isAssignableFrom(ContentsSliderBundle::class.java))
			{
				result.putParcelable("sliderBundle", sliderBundle as Parcelable)
			}
			else if (Serializable::class.java.isAssignableFrom(ContentsSliderBundle::class.java))
			{
				result.putSerializable("sliderBundle", sliderBundle as Serializable)
			}
			else throw UnsupportedOperationException(
				ContentsSliderBundle::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum."
			)
			return result
		}

	override val actionId: Int
		get() = R.id.action_global_contentsSliderFragment

	// Reported under the shared action name
	override fun toString(): String =
		"ActionGlobalContentsSliderFragment(sliderBundle=" + sliderBundle + ")"
}
