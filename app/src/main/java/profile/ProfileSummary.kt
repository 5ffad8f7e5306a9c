/*
 * Holds one profile's display fields and follow state, and supplies a localId to satisfy
 * LocalIdHolder.
 */
package profile

import content.ContentLabel
import pl.obsalix.backend.paging.LocalIdHolder

data class ProfileSummary
(
    val id: Long,
    val name: String,
    val avatarImageId: String?,
    val description: String,
    val followersCount: Int,
    val isIFollowing: Boolean,
    val label: ContentLabel,

    override val localId: String
)
    : LocalIdHolder
