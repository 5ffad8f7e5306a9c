/*
 * Event carrying the user whose author element was clicked while editing.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent
import pl.obsalix.backend.pojo.user.User

internal data class AuthorClick(
    val author: User
) : CookBookEditEvent()
