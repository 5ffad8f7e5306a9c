/*
 * Turns comment and preview data into flat lists of header, comment, composer, tile and footer
 * items, and pushes preview changes to listeners. The two companion builders only read their
 * arguments and return a new list each call. Each instance method depends on one constructor:
 * submitItems casts source and eventListener to the view-group types, while dispatchUpdate needs
 * the lock, listener set and executor provider that only the context constructor sets. The lock
 * field is shared state: it guards dispatchUpdate, and submitItems replaces it with the submitted
 * item list.
 */
package app.constraints

import android.content.Context
import app.comment.Comment
import app.comment.ResponseComment
import app.comment2.UserCommentContentData
import app.comment2.UserCommentItem
import app.content.header.DoubleColorHeaderItem
import app.content.header.DoubleColorTextHeaderContentData
import app.content2.ContentItem
import app.recipe2.PreviewWrapper
import app.recipe2.RecipeTileContentData
import app.tasks.ExecutorProvider
import app.ui.predicate.ContentCommentsData
import app.article.ArticleItem
import assistant2.AssistantHighlightData
import executors.ExecutorWrapper
import app.content.footer.FooterModel
import app.content.footer.FooterWrapper
import app.comment.add.ListItemModel
import app.comment.add.ListItemWrapper
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.content.ContentViewGroupData
import pl.obsalix.smaker.reader.slider.CommentImageData

/**
 * Holds the data of a content view and dispatches state changes to registered listeners.
 */
abstract class ContentItemsManager {

    /** The view group data or the executor provider, depending on the constructor. */
    val source: Any

    /** The event listener or the application context, depending on the constructor. */
    val eventListener: Any

    /**
     * Last value accepted by dispatchUpdate; the view-group constructor seeds it from the data's
     * item, so a first update equal to that item is dropped.
     */
    var currentPreview: Any? = null

    /**
     * Leaves lock and pendingListeners null, and dispatchUpdate unwraps both with !!, so
     * dispatchUpdate needs the context constructor.
     */
    constructor(
        data: ContentViewGroupData,
        eventListener: ContentViewGroup
    ) {
        this.source = data
        this.eventListener = eventListener
        this.currentPreview = data.item
    }

    constructor(context: Context, source: ExecutorProvider) {
        this.source = source
        // Only the application context is stored; the passed context itself is not kept.
        val applicationContext = context.applicationContext
        eventListener = applicationContext
        // A fresh lock object and an empty, insertion-ordered listener set.
        lock = Any()
        pendingListeners = LinkedHashSet()
    }

    abstract fun load(
        content: ArticleItem,
        data: ContentCommentsData,
        highlight: AssistantHighlightData?
    )

    abstract fun getState(): Any?

    abstract fun refresh()

    abstract fun reset()

    companion object {
        /**
         * Builds the list items of the comment section of [content].
         */
        @JvmStatic
        fun buildItems(
            content: ArticleItem,
            params: ContentCommentsData,
            dates: Int,
            iconResId: Int?,
        ): ArrayList<Any> {
            // -1 marks the top-level composer: images whose parentCommentId is -1 and text stored
            // under key -1 belong to it rather than to a reply.
            val id = -1L
            val commentContent = params.commentContent
            val runningNew = params.currentlyRunningCreateNewComment
            val obj = params.database
            val imagesData = params.addedCommentImages
            val tempMap = mutableMapOf<Long, CommentImageData>().apply {
                imagesData.forEach { (key, value) ->
                    value as CommentImageData
                    if (value.parentCommentId == -1L) put(key, value)
                }
            }
            val addedImages = tempMap.toList()
            // Orders images by key, largest first, and toMap keeps that order, so keys 3, 7, 5
            // become 7, 5, 3.
            val addedImagesMap =
                addedImages.sortedWith(compareBy { it.first }).reversed().toMap().toMutableMap()
            val isInProgress = id in runningNew
            val items = ArrayList<Any>()
            // Before loadState has a value the count falls back to 0, giving the suffix " (0)"; a
            // count of 12 gives " (12)".
            val totalCount: Int = obj.loadState.value ?: 0
            val data = DoubleColorTextHeaderContentData(dates, iconResId, " ($totalCount)")
            items.add(DoubleColorHeaderItem(data))
            // Top-level composer: false marks it as not a reply, and it shows progress while -1 is
            // in currentlyRunningCreateNewComment.
            val item =
                ListItemModel(
                    content.id,
                    content.type,
                    id,
                    addedImagesMap,
                    commentContent[id],
                    false,
                    isInProgress
                )
            items.add(ListItemWrapper(item))
            // All loaded comments, page after page in the order the pages map iterates.
            val comments = obj.source.pages.values.flatMap { it.items }
            (comments as List<Comment>).forEach { comment ->
                val showResponses = comment.id in params.expandedUsersComments
                val data =
                    UserCommentContentData(
                        content,
                        comment,
                        comment.id,
                        showResponses
                    )
                items.add(UserCommentItem(data))
                // Only expanded comments list their responses, followed by a reply composer for
                // that comment.
                if (showResponses) {
                    comment.responses.also { responses ->
                        for (response: ResponseComment in responses) {
                            val data2 = UserCommentContentData(content, response, comment.id, false)
                            items.add(UserCommentItem(data2))
                        }
                        // Same filter and key-descending order as the top-level images, but keeps
                        // only images attached to this comment.
                        val tempMap = mutableMapOf<Long, CommentImageData>().apply {
                            imagesData.forEach { (key, value) ->
                                value as CommentImageData
                                if (value.parentCommentId == comment.id) put(key, value)
                            }
                        }
                        val addedImages2 = tempMap.toList()
                        val addedImagesMap2 =
                            addedImages2.sortedWith(compareBy { it.first }).reversed().toMap().toMutableMap()
                        val isInProgress2 = comment.id in runningNew
                        var commentContent2 = commentContent[comment.id]
                        // true marks a reply composer; its text, images and progress are all keyed
                        // by the parent comment's id.
                        val item =
                            ListItemModel(
                                content.id,
                                content.type,
                                comment.id,
                                addedImagesMap2,
                                commentContent2,
                                true,
                                isInProgress2
                            )
                        items.add(ListItemWrapper(item))
                    }
                }
            }
            // The footer is added only while an offset remains, so hasMoreToLoad is always true
            // when it is built.
            if (obj.offset != null) {
                val showSeeMore = params.showSeeMoreProgressBar
                val hasMoreToLoad = obj.offset != null
                var article2 = FooterModel(content.id, showSeeMore, hasMoreToLoad)
                val item2 = FooterWrapper(article2)
                items.add(item2)
            }
            return items
        }

        /**
         * Builds a header followed by preview tiles; only the last tile gets [fromPreviewId].
         */
        @JvmStatic
        fun buildPreviewItems(
            contentId: Long,
            previews: ArrayList<ContentPreview>,
            dates: Int,
            iconResId: Int?,
            fromPreviewId: Int?,
        ): ArrayList<Any> {
            val items = ArrayList<Any>()
            // With no previews the result is empty, without even a header.
            if (previews.isNotEmpty()) {
                run {
                    val data = DoubleColorTextHeaderContentData(dates, iconResId, null)
                    items.add(DoubleColorHeaderItem(data))
                }
                // Three previews give null, null and fromPreviewId for indices 0, 1 and 2; a
                // single preview is also the last, so it gets fromPreviewId.
                previews.forEachIndexed { index, contentPreview ->
                    val previewId =
                        when (index) {
                            previews.lastIndex -> fromPreviewId
                            else -> null
                        }
                    val data =
                        RecipeTileContentData(contentId, contentPreview, previewId)
                    val item = PreviewWrapper(data)
                    items.add(item)
                }
            }
            return items
        }
    }

    fun submitItems(items: List<ContentItem>) {
        // Each item gets this manager's listener and the view-group data's lifecycle owner; both
        // casts need the view-group constructor.
        items.forEach { contentItem ->
            contentItem.also {
                it.eventListener = eventListener as ContentCallback
                it.lifecycleOwner = (source as ContentViewGroupData).lifecycleOwner
            }
        }
        // Replaces the lock with the item list, so later dispatchUpdate calls synchronize on that
        // list.
        lock = items
    }

    /**
     * Listeners called by dispatchUpdate, in insertion order; only the context constructor sets
     * this.
     */
    var pendingListeners: LinkedHashSet<(Any?) -> Unit>? = null

    fun dispatchUpdate(data: Any?) {
        synchronized(lock!!) {
            val current = currentPreview
            // Null or a different value counts as a change; an equal value is ignored and no
            // listener runs.
            if (current == null || current != data) {
                currentPreview = data
                // Copied while holding the lock, so the executor iterates a snapshot and later
                // changes to the set don't reach this run.
                val list = pendingListeners!!.toList()
                ((source as ExecutorProvider).executor as ExecutorWrapper)
                    .execute { list.forEach { it(currentPreview) } }
                return
            }
        }
    }

    /** Guards state updates; holds the submitted items once they are set. */
    var lock: Any? = null
}
