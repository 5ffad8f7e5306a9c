/*
 * Dialog operation for picking a photo, with the requesting fragment, its key, an avatar flag and
 * a default source.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.bottomsheet.photo.PhotoSource
import app.navigation2.NavigationFragment

data class Photo(
    val fragment: NavigationFragment,
    val photoKey: String,
    val isAvatarIdNotNull: Boolean?,
    val defaultChoice: PhotoSource?
) : DialogOperation()
