/*
 * Builds the navigation action that opens cookbook editing from the cookbooks root screen and
 * carries one CookBookEditBundle as its argument. Each read of arguments creates a new Bundle and
 * stores the content bundle under the key "contentBundle". The storage method is chosen by
 * checking which interface CookBookEditBundle implements.
 */
package pl.obsalix.smaker.cookbooks.root

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationAction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle

data class CookbookEditNavAction(val contentBundle: CookBookEditBundle) : NavigationAction {

    override val actionId = R.id.action_cookbooksRootFragment_to_cookbookEditFragment

    /**
     * The choice depends only on the class of CookBookEditBundle, not on the instance, so every
     * call takes the same branch. Parcelable is tested first, so a class that implements both
     * interfaces is stored as a Parcelable. If it implements neither, the getter throws.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(CookBookEditBundle::class.java) ->
                    putParcelable("contentBundle", contentBundle as Parcelable)
                Serializable::class.java.isAssignableFrom(CookBookEditBundle::class.java) ->
                    putSerializable("contentBundle", contentBundle as Serializable)
                else -> throw UnsupportedOperationException(CookBookEditBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String =
            "ActionCookbooksRootFragmentToCookbookEditFragment(contentBundle=$contentBundle)"
}
