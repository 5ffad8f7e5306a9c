/*
 * Describes navigation to the image crop screen, passing a CropImageBundle under the
 * cropImageBundle key through the global crop action.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.crop.CropImageBundle

data class ActionGlobalCropImageFragment(val cropImageBundle: CropImageBundle)
	: NavDirections
{
	override val arguments: Bundle
		get()
		{
			val result = Bundle()
			// The type test runs on the class, so every call takes the same branch. Parcelable is
			// preferred, and a type with neither interface throws when arguments is read.
			if (Parcelable::class.java.isAssignableFrom(CropImageBundle::class.java))
			{
				result.putParcelable("cropImageBundle", cropImageBundle as Parcelable)
			}
			else if (Serializable::class.java.isAssignableFrom(CropImageBundle::class.java))
			{
				result.putSerializable("cropImageBundle", cropImageBundle as Serializable)
			}
			else throw UnsupportedOperationException(
				CropImageBundle::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum."
			)
			return result
		}

	override val actionId: Int
		get() = R.id.action_global_cropImageFragment
}
