/*
 * Groups one content's comment state: the comments database, the ids of expanded comments, the
 * images attached to the composers, the composers' drafts and running creations (keyed by parent
 * comment id, -1 for the top-level composer), and the see-more progress flag.
 */
package app.ui.predicate

import pl.obsalix.backend.pojo.database.StatefulItemsDatabase
import pl.obsalix.smaker.reader.slider.CommentImageData
import pl.obsalix.smaker.reader.slider.ContentsSlider

data class ContentCommentsData(
    val commentsDatabase: StatefulItemsDatabase,
    val expandedUsersComments: Set<Long>,
    val addedCommentImages: Map<ContentsSlider.CommentRemoteImage, CommentImageData>,
    val commentContent: Map<Long, String>,
    val showSeeMoreProgressBar: Boolean,
    val currentlyRunningCreateNewComment: Set<Long>,
)
