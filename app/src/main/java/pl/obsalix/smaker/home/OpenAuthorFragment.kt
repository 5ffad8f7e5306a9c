/*
 * A HomeNavigationAction carrying the author User to navigate with.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.user.User

internal data class OpenAuthorFragment(
    val author: User,
) : HomeNavigationAction()
