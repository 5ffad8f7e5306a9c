/*
 * Action reduced into the view state when loading the home filter options fails.
 */
package pl.obsalix.smaker.search


data class HomeLoadedError(val cause: Throwable): Action()
