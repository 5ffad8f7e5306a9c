/*
 * Handles bottom navigation reselection (kind 6). The callback casts target and extra to the
 * types it needs, so an instance works only when built that way.
 */
package app.util4

import com.google.android.material.navigation.NavigationBarView
import android.util.SparseArray
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import pl.obsalix.smaker.navigation.SmakerBottomNavigation

/**
 * Listener ponownego wyboru zakładki dolnej nawigacji; [kind] wybiera wariant obsługi.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any,
    val extra: Any
) :
    NavigationBarView.OnItemReselectedListener {

    /**
     * Kind 6: reselecting a bottom navigation tab returns that tab's host to the start of its
     * graph. target maps item ids to host tags and extra is the navigation view.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        @Suppress("UNCHECKED_CAST")
        val tag = (target as SparseArray<String>)[item.itemId]
        val host = (extra as SmakerBottomNavigation).fragmentManager.findFragmentByTag(tag) as NavHostFragment
        host.navController.popBackStack(host.navController.graph.startDestinationId, false)
    }

}
