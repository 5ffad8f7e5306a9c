/*
 * Action raised when a tile's author is tapped, carrying that user.
 */
package pl.obsalix.smaker.cookbooks.content

import app.util.AppUtils
import pl.obsalix.backend.pojo.user.User

data class AuthorClick(
    val author: User
) : AppUtils()
