/*
 * Adapts a flow of paged image comments into gallery rows. For every PagingData from upstream it
 * drops comments whose localId is in seenIds, wraps the rest as Image rows and prepends the given
 * comments as header rows. It then inserts CommentWithUser rows after each run of matching images.
 * The flow is cold: every collect collects upstream again and rebuilds this pipeline.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.content.comment.ImageComment

class CommentItemFlow(
    private val upstream: Flow<PagingData<ImageComment>>,
    private val seenIds: Set<String>,
    private val comments: List<ImageComment>
) : Flow<PagingData<GalleryItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<GalleryItem>>) {
        // Each fold step inserts at the head, so comments passed as [B, A] end up as A, B before
        // the page rows. FULLY_COMPLETE holds these headers back until the start of the list is
        // fully loaded.
        upstream.collect { pagingData ->
            // Given comments go first; paged ones already among them are dropped.
            val items = pagingData
                .filter(
                    UniqueCommentFilter(idMap = seenIds)
                )
                .map(
                    CommentToItemCoroutine()
                )
                .let { f ->
                    comments.fold(
                        initial = f,
                        operation = { acc, item ->
                            acc.insertHeaderItem(
                                TerminalSeparatorType.FULLY_COMPLETE,
                                GalleryItem(
                                    type = GalleryItemType.Image,
                                    data = item
                                )
                            )
                        }
                    )
                }
                .insertSeparators(
                    TerminalSeparatorType.FULLY_COMPLETE,
                    CommentUserMergeCoroutine()
                )
            // Separators are added after the headers, so the given comments form runs and receive
            // CommentWithUser rows just like paged ones.
            collector.emit(items)
        }
    }
}
