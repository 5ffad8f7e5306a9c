/*
 * The reader slider's comment state: one ContentCommentsData per recipe id (its comments database,
 * expanded threads, attached images, drafts and running requests), and the parent comment id that
 * a photo being picked will be attached to.
 */
package pl.obsalix.smaker.reader.slider

import app.dispatch.CaseDispatchFunction
import app.ui.predicate.ContentCommentsData
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.StatefulItemsDatabase

class CommentsState {

    /** Parent comment id of the composer whose photo button was clicked last; -1 is the top-level composer. */
    var parentCommentId: Long = -1L

    val comments = LinkedHashMap<Long, ContentCommentsData>()

    /** The recipe's entry, created with the recipe's comment pages on first use. */
    operator fun get(recipeId: Long): ContentCommentsData =
        comments.getOrPut(recipeId) {
            ContentCommentsData(
                StatefulItemsDatabase(InMemoryDatabase.resolvePage(SmakerService.databases.commentCounts, recipeId, null)),
                emptySet(), emptyMap(), emptyMap(), false, emptySet()
            )
        }

    /** Drops the attached images with the given ids, or the single image when no ids are given. */
    fun removeImages(recipeId: Long, image: ContentsSlider.CommentRemoteImage? = null, imageIds: List<String>? = null) {
        comments[recipeId]?.let {
            comments[recipeId] = CaseDispatchFunction(null, imageIds, image, 2)(it) as ContentCommentsData
        }
    }

    companion object {
        /** The drafts with [msg] stored under [parentCommentId]; a null message removes the draft. */
        fun withDraft(cc: Map<Long, String>, parentCommentId: Long, msg: String?): Map<Long, String> =
            if (msg == null) cc - parentCommentId else cc + (parentCommentId to msg)
    }
}
