/*
 * Navigation that tolerates a stale controller: navigating with directions the current destination
 * does not know (for example after a second quick tap) logs the IllegalArgumentException instead
 * of crashing.
 */
package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import logging.AppLogger

fun NavController.navigateSafe(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        AppLogger.warn("navigateSafe error: %s", e.message)
    }
}

@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, directions: NavDirections) = navController.navigateSafe(directions)
