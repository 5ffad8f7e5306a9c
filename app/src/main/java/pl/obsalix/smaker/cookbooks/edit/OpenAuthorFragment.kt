/*
 * Event asking the screen to open the given author's profile.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.user.User

internal data class OpenAuthorFragment(val author: User) : CookBookEditEvent()
