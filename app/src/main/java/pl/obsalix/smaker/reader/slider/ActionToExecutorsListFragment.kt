/*
 * Navigation directions from the contents slider to the executors list. They pack a recipe id and
 * a content type into a fresh argument bundle under fixed keys, which the receiving screen reads
 * back.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.smaker.R

data class ActionToExecutorsListFragment(
    val recipeId: Long,
    val contentType: ContentType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_contentsSliderFragment_to_executorsListFragment

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle, so callers never share or mutate a
            // common one.
            val result = Bundle()
            result.putLong("recipeId", this.recipeId)
            // If ContentType is both Parcelable and Serializable, Parcelable wins. The branch
            // depends only on the class, so every instance takes the same path.
            if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                result.putParcelable("contentType", this.contentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                result.putSerializable("contentType", this.contentType as Serializable)
            } else {
                // This is reached only if ContentType implements neither interface; reading
                // arguments then always fails.
                throw UnsupportedOperationException("${ContentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionContentsSliderFragmentToExecutorsListFragment(recipeId=$recipeId, contentType=$contentType)"
    }
}
