/*
 * Home effect asking the fragment to reload the home content after a short delay.
 */
package pl.obsalix.smaker.home

object RefreshEffect : HomeNavigationAction()
