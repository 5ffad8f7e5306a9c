package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.user.User

/**
 * Action asking the fragment to open the given user's profile screen.
 */
data class OpenAuthorFragment(
    val author: User
): OccasionalContentAction()
