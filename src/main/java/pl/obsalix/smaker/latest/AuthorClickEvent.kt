/*
 * Message carrying the author of a click; its string form is labelled AuthorClick.
 */
package pl.obsalix.smaker.latest

import app.util3.Messages
import pl.obsalix.backend.pojo.user.User

data class AuthorClickEvent(val author: User) : Messages() {
    override fun toString(): String = "AuthorClick(author=$author)"
}
