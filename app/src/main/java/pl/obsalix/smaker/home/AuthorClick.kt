/*
 * Data class holding one author User; instances compare by that user.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.user.User

data class AuthorClick(val author: User) : ViewEvent()
