/*
 * A HomeNavigationAction holding a url string; equality compares only url.
 */
package pl.obsalix.smaker.home

internal data class NavigateToDingPaper(
    val url: String,
) : HomeNavigationAction()
