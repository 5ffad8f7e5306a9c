/*
 * Navigation direction from the cookbook content list to the cookbook edit screen. Each read of
 * arguments makes a new Bundle holding the CookBookEditBundle under the key contentBundle, so the
 * receiving side must read that key.
 */
package pl.obsalix.smaker.cookbooks.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle
import java.io.Serializable

data class ActionCookbookContentListFragmentToCookbookEditFragment(
    val contentBundle: CookBookEditBundle
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_cookbookContentListFragment_to_cookbookEditFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // always stored as parcelable; a type that is neither throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(CookBookEditBundle::class.java)) {
                bundle.putParcelable("contentBundle", (contentBundle as Parcelable))
            } else if (Serializable::class.java.isAssignableFrom(CookBookEditBundle::class.java)) {
                bundle.putSerializable("contentBundle", (contentBundle as Serializable))
            } else {
                throw UnsupportedOperationException(CookBookEditBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

}
