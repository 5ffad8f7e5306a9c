/*
 * Per-screen settings for bottom navigation visibility and toolbar search mode; a null
 * bottom-navigation value leaves visibility unchanged.
 */
package app.navigation2

import app.views.SearchMode

data class NavigationConfiguration(
    val withAppBottomNavigation: Boolean? = true,
    val mainToolbarViewOwner: SearchMode? = null
) {
    override fun toString(): String =
        "Configuration(withAppBottomNavigation=$withAppBottomNavigation, mainToolbarViewOwner=$mainToolbarViewOwner)"
}
