/*
 * Applies a destination's NavigationConfiguration to the shared bottom navigation and toolbar
 * every time navigation reaches a destination. The configuration is read from a throwaway instance
 * of the destination's fragment class, created once by reflection and then cached by class name.
 * The bottom bar, the toolbar's first button and outline, and the search view's mode, background,
 * icon and input are then set to match.
 */
package app.navigation2

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import app.views.SearchMode
import com.google.android.material.button.MaterialButton
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.navigation.SmakerBottomNavigation
import pl.obsalix.smaker.views.MainToolbarView
import pl.obsalix.smaker.views.SearchView
import pl.obsalix.smaker.utils.hideKeyboard

class NavigationDispatcher(
    private val bottomNavigation: SmakerBottomNavigation,
    private val toolbar: MainToolbarView,
    private val activity: MainActivity
) {
    // Configurations cached by fragment class name
    private val fragmentConfigs = mutableMapOf<String, NavigationConfiguration>()

    fun navigate(
        navController: NavController,
        navDestination: NavDestination
    ) {
        // Only fragment destinations are accepted: any other destination type throws
        // ClassCastException, and a missing class name throws IllegalStateException.
        val currentFragment = (navDestination as FragmentNavigator.Destination).className
            ?: throw IllegalStateException("Fragment class was not set")

        val configuration = fragmentConfigs.getOrPut(currentFragment) {
            // The class needs a public no-argument constructor and must extend NavigationFragment.
            // The instance is only read for its configuration and is never attached.
            val fragment = Class.forName(currentFragment).newInstance() as NavigationFragment
            fragment.configuration
        }

        // Bottom navigation view
        configuration.withAppBottomNavigation?.let { withAppBottomNavigation ->
            bottomNavigation.visibility = if (withAppBottomNavigation) View.VISIBLE
            else View.GONE
        }

        activity.hideKeyboard()
        // null hides the toolbar. Home shows the first button and calls setOutlineEnabled(false).
        // Search hides that button and posts outlineRemover to run after 50 ms.
        when(configuration.mainToolbarViewOwner){
            null -> {
                toolbar.visibility = View.GONE
            }
            SearchMode.Home -> {
                toolbar.visibility = View.VISIBLE
                val image = toolbar.binding.firstView as MaterialButton
                image.visibility = View.VISIBLE
                toolbar.setOutlineEnabled(false)
            }
            SearchMode.Search -> {
                toolbar.visibility = View.VISIBLE
                (toolbar.binding.firstView as MaterialButton).visibility = View.GONE
                toolbar.postDelayed(toolbar.outlineRemover, 50)
            }
        }
        // The search view is configured even when the toolbar is hidden. Its mode may be set to
        // null, and it always receives the current navController.
        val searchView = toolbar.searchView
        val searchViewBinding = searchView.binding
        val theme = SearchView.DEFAULT_STYLE
        searchView.mode = configuration.mainToolbarViewOwner
        searchView.navController = navController
        when(configuration.mainToolbarViewOwner){
            // Going to Home resets search: inactive background, search icon and cleared input.
            SearchMode.Home -> {
                searchView.mode = SearchMode.Home
                (searchViewBinding.searchContainer as ConstraintLayout)
                    .setBackgroundResource(R.drawable.bg_container_search_view_inactive)
                (searchViewBinding.leftIcon as ImageView).setImageResource(R.drawable.ic_search)
                (searchViewBinding.text as EditText).setText(null)
            }
            // Search keeps the typed text and only switches to the active background and the
            // back-arrow icon.
            SearchMode.Search -> {
                searchView.mode = SearchMode.Search
                (searchViewBinding.searchContainer as ConstraintLayout)
                    .setBackgroundResource(R.drawable.bg_container_search_view_active)
                (searchViewBinding.leftIcon as ImageView).setImageResource(R.drawable.ic_arrow_back)
            }
            null -> {}
        }
    }
}
