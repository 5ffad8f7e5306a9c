/*
 * Navigation directions from the notification list to the cookbook content list, carrying one
 * CookBookContentBundle under the "contentBundle" key.
 */
package pl.obsalix.smaker.notification.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle

data class CookbookContentNavAction(val contentBundle: CookBookContentBundle) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class on every call: Parcelable is tried first, then
        // Serializable. If the class is neither, calling getArguments throws
        // UnsupportedOperationException rather than returning an empty Bundle.
        if (Parcelable::class.java.isAssignableFrom(CookBookContentBundle::class.java)) {
            result.putParcelable("contentBundle", this.contentBundle as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CookBookContentBundle::class.java)) {
                throw (UnsupportedOperationException(CookBookContentBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            }

            result.putSerializable("contentBundle", this.contentBundle as Serializable)
        }

        return result
    }

    override val actionId: Int get() {
        // This fixed action id is what navigate resolves; the arguments above are attached to it.
        return R.id.action_notificationsListFragment_to_cookbookContentListFragment
    }

    /**
     * The text names the action rather than this class, so logs show the navigation action name.
     */
    override fun toString(): String {
        return "ActionNotificationsListFragmentToCookbookContentListFragment(contentBundle=$contentBundle)"
    }
}
