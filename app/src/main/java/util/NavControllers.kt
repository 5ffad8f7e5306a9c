/*
 * The NavController of the tab that is showing, as published by MainActivity's bottom navigation.
 * Throws IllegalStateException before the bottom navigation is set up.
 */
package util

import androidx.navigation.NavController
import pl.obsalix.smaker.MainActivity

fun navController(activity: MainActivity): NavController = checkNotNull(activity.bottomNavLiveData?.value)
