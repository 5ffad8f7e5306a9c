/*
 * UI event carrying the tapped author; the search view model opens that author.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.user.User

data class AuthorClick(val author: User): UiEvent()
