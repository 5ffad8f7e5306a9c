/*
 * Action reduced into the view state while the home filter options load.
 */
package pl.obsalix.smaker.search

object HomeLoading : Action()
