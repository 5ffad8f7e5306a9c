/*
 * Message carrying the author of a click; its string form is labelled AuthorClick.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.user.User

data class AuthorClickEvent(val author: User) : LatestRecipesEvent() {
    override fun toString(): String = "AuthorClick(author=$author)"
}
