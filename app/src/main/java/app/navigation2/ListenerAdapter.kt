/*
 * Item-selected listener of the bottom navigation: the wrapped target is the SmakerBottomNavigation,
 * and a selected item switches to that item's tab through selectTab.
 */
package app.navigation2

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import pl.obsalix.smaker.navigation.SmakerBottomNavigation

class ListenerAdapter(private val target: Any, private val kind: Int) :
        NavigationBarView.OnItemSelectedListener
{
    override fun onNavigationItemSelected(item: MenuItem): Boolean = (target as SmakerBottomNavigation).selectTab(item.itemId)
}
