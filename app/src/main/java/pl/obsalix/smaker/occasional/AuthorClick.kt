package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.user.User

/**
 * View action the adapter dispatches when an item's author is tapped.
 */
data class AuthorClick(
    val author: User
): ViewAction()
