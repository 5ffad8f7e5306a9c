/*
 * Event naming the author whose profile SearchFragment opens by the author's id.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.user.User

data class OpenAuthorFragment(val author: User) : SearchState() {
    override fun toString(): String {
        return "OpenAuthorFragment(author=$author)"
    }
}
