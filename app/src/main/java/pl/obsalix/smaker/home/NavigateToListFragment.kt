/*
 * A HomeNavigationAction naming a HomeListKind, a databaseId and an optional title.
 */
package pl.obsalix.smaker.home

internal data class NavigateToListFragment(
    val type: HomeListKind,
    val databaseId: Int,
    val title: String?,
) : HomeNavigationAction()
