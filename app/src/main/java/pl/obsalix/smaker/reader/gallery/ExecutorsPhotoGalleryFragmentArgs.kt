/*
 * Typed navigation arguments for the photo gallery screen, carrying one required
 * ExecutorsPhotoGalleryBundle. fromBundle rebuilds them from a Bundle after checking that the key
 * is present, that the type can be stored in a bundle and that the value is non-null. Equality and
 * hash code depend only on that bundle value.
 */
package pl.obsalix.smaker.reader.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ExecutorsPhotoGalleryFragmentArgs(
    val executorsPhotoGalleryBundle: ExecutorsPhotoGalleryBundle
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecutorsPhotoGalleryFragmentArgs) return false
        if (executorsPhotoGalleryBundle != other.executorsPhotoGalleryBundle) return false
        return true
    }

    override fun hashCode(): Int {
        return executorsPhotoGalleryBundle.hashCode()
    }

    override fun toString(): String {
        return "ExecutorsPhotoGalleryFragmentArgs(executorsPhotoGalleryBundle=$executorsPhotoGalleryBundle)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExecutorsPhotoGalleryFragmentArgs {
            // The class loader is set before any read, so the bundle can unparcel this app's
            // classes when the value is fetched below.
            bundle.setClassLoader(ExecutorsPhotoGalleryFragmentArgs::class.java.classLoader)
            // The argument has no default value, so an absent key fails with
            // IllegalArgumentException rather than yielding null.
            if (!bundle.containsKey("executorsPhotoGalleryBundle")) {
                throw IllegalArgumentException("Required argument \"executorsPhotoGalleryBundle\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException when the argument type implements neither
            // Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ExecutorsPhotoGalleryBundle::class.java) &&
                !Serializable::class.java.isAssignableFrom(ExecutorsPhotoGalleryBundle::class.java)
            ) {
                throw UnsupportedOperationException(ExecutorsPhotoGalleryBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null also throws, because the argument is non-null.
            val executorsPhotoGalleryBundle = bundle.get("executorsPhotoGalleryBundle") as ExecutorsPhotoGalleryBundle?
                ?: throw IllegalArgumentException("Argument \"executorsPhotoGalleryBundle\" is marked as non-null but was passed a null value.")
            return ExecutorsPhotoGalleryFragmentArgs(executorsPhotoGalleryBundle)
        }
    }
}
