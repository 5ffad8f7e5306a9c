/*
 * One-shot effect, handled in the fragment's handleEvent, that opens the profile of the given
 * user.
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.backend.pojo.user.User

data class NavigateToUserProfile(val user: User)
