/*
 * Event asking to open the given author's profile screen.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.user.User

data class OpenAuthorFragment(
    val author: User
) : ContentItemBase()
