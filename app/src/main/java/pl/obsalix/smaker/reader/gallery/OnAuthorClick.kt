/*
 * Wraps a single User; as a data class, two instances holding equal users compare equal.
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.backend.pojo.user.User

data class OnAuthorClick(val user: User)
