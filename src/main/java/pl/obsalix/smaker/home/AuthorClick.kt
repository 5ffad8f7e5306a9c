/*
 * Data class holding one author User; instances compare by that user.
 */
package pl.obsalix.smaker.home

import events.AdPlaces
import pl.obsalix.backend.pojo.user.User

data class AuthorClick(val author: User) : AdPlaces()
