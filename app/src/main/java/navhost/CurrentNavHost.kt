/*
 * The tab host that is showing: the bottom navigation makes the selected tab's NavHostFragment the
 * primary navigation fragment of the activity's fragment manager.
 */
package navhost

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

fun getCurrentNavHostFragment(fragmentManager: FragmentManager): NavHostFragment? =
    fragmentManager.primaryNavigationFragment as? NavHostFragment
