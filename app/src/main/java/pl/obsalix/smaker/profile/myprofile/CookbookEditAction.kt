/*
 * Navigation directions from the user profile screen to the cookbook editor, carrying a
 * CookBookEditBundle under the key "contentBundle". Equality and hashing use only that bundle, so
 * equal actions always have equal hashes.
 */
package pl.obsalix.smaker.profile.myprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle

class CookbookEditAction(val contentBundle: CookBookEditBundle) : NavDirections {
    override val actionId: Int get() = R.id.action_userProfileFragment_to_cookbookEditFragment

    override val arguments: Bundle get() = Bundle().apply {
        // The branch is chosen from the declared bundle class, not the instance: Parcelable first,
        // then Serializable. Any other type makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CookBookEditBundle::class.java)) {
            putParcelable("contentBundle", contentBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CookBookEditBundle::class.java)) {
            putSerializable("contentBundle", contentBundle as Serializable)
        } else {
            throw UnsupportedOperationException("${CookBookEditBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookbookEditAction) return false

        if (contentBundle != other.contentBundle) return false

        return true
    }

    /**
     * Matches equals, which compares only contentBundle.
     */
    override fun hashCode(): Int = contentBundle.hashCode()

    override fun toString(): String =
        "ActionUserProfileFragmentToCookbookEditFragment(contentBundle=$contentBundle)"
}
