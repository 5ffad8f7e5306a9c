/*
 * Navigation directions from the contents slider to the executors photo gallery. The gallery
 * bundle is packed into a fresh argument Bundle under the key executorsPhotoGalleryBundle, using
 * Parcelable or Serializable depending on what its class implements.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle

data class ActionToExecutorsPhotoGalleryFragment(
    val executorsPhotoGalleryBundle: ExecutorsPhotoGalleryBundle
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_contentsSliderFragment_to_executorsPhotoGalleryFragment

    /**
     * The getter builds a new Bundle on every read, so the returned arguments always reflect the
     * current field.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. The choice depends only on the class, so
            // every instance follows the same branch.
            if (Parcelable::class.java.isAssignableFrom(ExecutorsPhotoGalleryBundle::class.java)) {
                result.putParcelable("executorsPhotoGalleryBundle", this.executorsPhotoGalleryBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExecutorsPhotoGalleryBundle::class.java)) {
                result.putSerializable("executorsPhotoGalleryBundle", this.executorsPhotoGalleryBundle as Serializable)
            } else {
                // Only a bundle class that implements neither interface reaches this line, and
                // then every read of arguments throws.
                throw UnsupportedOperationException("${ExecutorsPhotoGalleryBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionContentsSliderFragmentToExecutorsPhotoGalleryFragment(executorsPhotoGalleryBundle=$executorsPhotoGalleryBundle)"
    }
}
