/*
 * Handles clicks on the home search view, choosing behavior from the type given at construction:
 * type 0 clears the search text, and any other type drives navigation. For navigation clicks,
 * active speech detection with a callback takes priority. Otherwise, Home mode opens the search
 * page. Search mode marks the view not ready and calls e() on its NavController, logging any
 * IllegalArgumentException instead of letting it propagate.
 */
package search

import android.view.View
import logging.AppLogger
import pl.obsalix.smaker.home.search.HomeSearchView
import app.views.SearchMode

/**
 * Type value that makes this listener clear the text instead of navigating.
 */
private const val RESET_OPTION = 0

class HomeSearchClickListener (private val view: HomeSearchView, private val type: Int)
    : View.OnClickListener
{
    override fun onClick(clickedView: View?)
    {
        when(type)
        {
            RESET_OPTION ->
            {
                // clear text on click clear button
                view.binding.txtSearch.text  = null
            }

            else ->
            {
                // Conditions are checked in order, so the speech callback wins even in Home or
                // Search mode; a mode that is neither does nothing.
                when
                {
                    // while detecting, the speech callback handles the click if one is set
                    view.detecting && view.speechCallback != null -> view.speechCallback?.invoke()

                    view.mode == SearchMode.Home ->
                    {
                        view.navigateToSearch(true)
                    }

                    // leave the search page
                    view.mode == SearchMode.Search ->
                    {
                        // The view is marked not ready before the navigation call, so it stays
                        // false even when that call throws.
                        view.ready      = false
                        val nav         = view.navController
                        try { nav.e() }
                        catch (e: IllegalArgumentException)
                        {
                            AppLogger.warn("navigateSafe error: %s", e.message)
                        }
                    }
                }
            }
        }
    }
}
