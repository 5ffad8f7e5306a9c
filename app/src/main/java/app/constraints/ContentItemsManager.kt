/*
 * Turns comment and preview data into flat lists of header, comment, composer, tile and footer
 * items for a content page. The two companion builders only read their arguments and return a new
 * list each call. submitItems hands each item the page's listener and lifecycle owner and keeps
 * the list in contentItems.
 */
package app.constraints

import app.comment.Comment
import app.comment.ResponseComment
import app.comment2.UserCommentContentData
import app.comment2.UserCommentItem
import app.content.header.DoubleColorHeaderItem
import app.content.header.DoubleColorTextHeaderContentData
import app.content2.ContentItem
import app.recipe2.PreviewWrapper
import app.recipe2.RecipeTileContentData
import app.ui.predicate.ContentCommentsData
import app.article.ArticleItem
import assistant2.AssistantHighlightData
import app.content.footer.FooterModel
import app.content.footer.FooterWrapper
import app.comment.add.ListItemModel
import app.comment.add.ListItemWrapper
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.content.ContentViewGroupData
import pl.obsalix.smaker.reader.slider.CommentImageData
import pl.obsalix.smaker.reader.slider.ContentsSlider

/**
 * Holds the data of a content view and dispatches state changes to registered listeners.
 */
abstract class ContentItemsManager {

    /** The view group's data. */
    val data: Any

    /** The view group, which receives the items' events. */
    val eventListener: Any

    /** The preview the page was opened with, taken from the data's item. */
    var currentPreview: Any? = null

    constructor(
        data: ContentViewGroupData,
        eventListener: ContentViewGroup
    ) {
        this.data = data
        this.eventListener = eventListener
        this.currentPreview = data.item
    }

    abstract fun load(
        content: ArticleItem,
        data: ContentCommentsData,
        highlight: AssistantHighlightData?
    )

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
            val obj = params.commentsDatabase
            val imagesData = params.addedCommentImages
            val tempMap = mutableMapOf<ContentsSlider.CommentRemoteImage, CommentImageData>().apply {
                imagesData.forEach { (key, value) ->
                    value as CommentImageData
                    if (value.parentCommentId == -1L) put(key, value)
                }
            }
            val addedImages = tempMap.toList()
            // Orders images newest first (the reverse of the order they were added), and toMap
            // keeps that order, so images added as A, B, C become C, B, A.
            val addedImagesMap =
                addedImages.reversed().toMap().toMutableMap()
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
                        // Same filter and newest-first order as the top-level images, but keeps
                        // only images attached to this comment.
                        val tempMap = mutableMapOf<ContentsSlider.CommentRemoteImage, CommentImageData>().apply {
                            imagesData.forEach { (key, value) ->
                                value as CommentImageData
                                if (value.parentCommentId == comment.id) put(key, value)
                            }
                        }
                        val addedImages2 = tempMap.toList()
                        val addedImagesMap2 =
                            addedImages2.reversed().toMap().toMutableMap()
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
        // Each item gets this manager's listener and the view-group data's lifecycle owner.
        items.forEach { contentItem ->
            contentItem.also {
                it.eventListener = eventListener as ContentCallback
                it.lifecycleOwner = (data as ContentViewGroupData).lifecycleOwner
            }
        }
        contentItems = items
    }

    /** The content last bound to the page, kept so its items can be rebuilt. */
    var pendingListeners: Any? = null

    /** The items last submitted. */
    var contentItems: List<ContentItem> = emptyList()
}
