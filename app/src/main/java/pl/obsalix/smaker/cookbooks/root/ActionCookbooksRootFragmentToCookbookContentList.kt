/*
 * Describes navigation from the cookbooks root to the content list: b gives the action id, and a
 * packs contentBundle into a Bundle under the key "contentBundle".
 */
package pl.obsalix.smaker.cookbooks.root

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle
import androidx.navigation.NavDirections

 internal data class   ActionCookbooksRootFragmentToCookbookContentListFragment(
    val contentBundle: CookBookContentBundle
) : NavDirections {

    override val actionId: Int get() = R.id.action_cookbooksRootFragment_to_cookbookContentListFragment

    override val arguments: Bundle get() =
        Bundle().apply {
            when {
                // Parcelable is tested before Serializable, so a class implementing both is stored
                // as Parcelable.
                Parcelable::class.java.isAssignableFrom(CookBookContentBundle::class.java) -> putParcelable(
                    "contentBundle",
                    contentBundle as Parcelable
                )
                Serializable::class.java.isAssignableFrom(CookBookContentBundle::class.java) -> putSerializable(
                    "contentBundle",
                    contentBundle as Serializable
                )
                else -> {
                    // Reached only when CookBookContentBundle is neither, so building the
                    // arguments fails instead of silently dropping the bundle.
                    throw UnsupportedOperationException(
                        (CookBookContentBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            }
        }
}
