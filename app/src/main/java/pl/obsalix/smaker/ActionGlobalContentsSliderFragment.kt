/*
 * Describes navigation to the contents slider screen. actionId names the global action, and
 * arguments packs sliderBundle into a new Bundle on every read.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle

data class ActionGlobalContentsSliderFragment(val sliderBundle: ContentsSliderBundle)
	: NavDirections
{
	override val arguments: Bundle
		get()
		{
			val result = Bundle()
			// Parcelable is checked before Serializable, so a type that implements both is stored
			// as Parcelable. A type with neither throws when arguments is read.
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
}
