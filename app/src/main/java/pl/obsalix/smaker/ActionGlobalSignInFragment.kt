/*
 * Describes the navigation to the sign-in screen: an action id plus an argument bundle that always
 * marks the fragment as standalone and carries the optional referer.
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.obsalix.smaker.accountlogin.Referer

data class ActionGlobalSignInFragment(
    val referer: Referer? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_signInFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("startAsStandaloneFragment", true)
            // Referer's type is checked at runtime to pick Parcelable or Serializable storage; if
            // it implements neither, reading arguments throws UnsupportedOperationException, and a
            // null referer is still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(Referer::class.java)) {
                putParcelable("referer", referer as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Referer::class.java)) {
                putSerializable("referer", referer as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Referer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    // startAsStandaloneFragment is always true
    override fun hashCode(): Int = (referer?.hashCode() ?: 0) * 31 + true.hashCode()

    /**
     * Shows the fixed flag next to referer, so the text matches what the bundle would hold.
     */
    override fun toString(): String =
        "ActionGlobalSignInFragment(referer=$referer, startAsStandaloneFragment=true)"
}
