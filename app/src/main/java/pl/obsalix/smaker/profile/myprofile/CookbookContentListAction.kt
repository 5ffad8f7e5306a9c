/*
 * Navigation directions from the user profile screen to the cookbook content list, carrying one
 * CookBookContentBundle. getArguments stores it under the key "contentBundle". equals, hashCode
 * and toString all depend only on that bundle, so two actions built from equal bundles are
 * interchangeable.
 */
package pl.obsalix.smaker.profile.myprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle

class CookbookContentListAction(val contentBundle: CookBookContentBundle) : NavDirections {
    override val actionId: Int get() = R.id.action_userProfileFragment_to_cookbookContentListFragment

    override val arguments: Bundle get() = Bundle().apply {
        // The test is on the declared class, not the instance, so every call takes the same
        // branch. Parcelable is preferred when the type implements both, and any other type makes
        // getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(CookBookContentBundle::class.java)) {
            putParcelable("contentBundle", contentBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CookBookContentBundle::class.java)) {
            putSerializable("contentBundle", contentBundle as Serializable)
        } else {
            throw UnsupportedOperationException("${CookBookContentBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookbookContentListAction) return false

        if (contentBundle != other.contentBundle) return false

        return true
    }

    override fun hashCode(): Int = contentBundle.hashCode()

    override fun toString(): String =
        "ActionUserProfileFragmentToCookbookContentListFragment(contentBundle=$contentBundle)"
}
