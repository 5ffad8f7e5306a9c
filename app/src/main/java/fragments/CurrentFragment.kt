/*
 * The screen fragment that is showing: the current destination of the visible tab's NavHostFragment
 * (null when no tab host or destination is shown).
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import navhost.getCurrentNavHostFragment

fun findCurrentFragment(fragmentManager: FragmentManager): Fragment? =
    getCurrentNavHostFragment(fragmentManager)?.childFragmentManager?.primaryNavigationFragment
