/*
 * Groups comment state: the items database, string-keyed sets and maps of expanded users, image
 * bytes, content and running creations, and a progress flag.
 */
package app.ui.predicate

import pl.obsalix.backend.pojo.database.StatefulItemsDatabase

data class ContentCommentsData(
    val commentsDatabase: StatefulItemsDatabase,
    val expandedUsersComments: Set<String>,
    val addedCommentImages: Map<String, ByteArray>,
    val commentContent: Map<String, String>,
    val showSeeMoreProgressBar: Boolean,
    val currentlyRunningCreateNewComment: Set<String>,
)
