/*
 * Marker asking the fragment to open the author's profile by user id.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.user.User

data class OpenAuthorFragment(val author: User) : LatestRecipesMarker()
