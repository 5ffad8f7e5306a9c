/*
 * Builds the argument Bundle for a navigation action, with databaseId stored as an Int and title
 * as a String under keys that match the property names; b() supplies the action id.
 */
package pl.obsalix.smaker.home

import android.os.Bundle
import pl.obsalix.smaker.R.id as NavIds
import androidx.navigation.NavDirections

data class ActionHomeRootFragmentToOccasionalContentListFragment(
    val databaseId: Int,
    val title: String,
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("databaseId", this.databaseId)
        result.putString("title", this.title)
        return result
    }

    override val actionId: Int get() = NavIds.action_homeRootFragment_to_occasionalContentListFragment
}
