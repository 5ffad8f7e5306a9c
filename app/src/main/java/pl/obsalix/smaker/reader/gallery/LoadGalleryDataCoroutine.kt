/*
 * Turns the navigation bundle into gallery state. For recipes it opens the executors page for the
 * recipe and wraps its paged comments in CommentItemFlow together with the bundle's own image
 * comments. It then publishes every resulting PagingData through setState. Any other content type
 * is only logged, and no state is set. The call suspends while the flow is collected, so it
 * returns only when that collection ends or is cancelled.
 */
package pl.obsalix.smaker.reader.gallery

import logging.AppLogger
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingSource
import pl.obsalix.backend.pojo.content.comment.ImageComment
import androidx.paging.PagingConfig as n3_2
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.database.ItemsDatabase

suspend fun GalleryViewModel.loadGalleryData(bundle: ExecutorsPhotoGalleryBundle) {
    (when (bundle.contentType) {
        ContentType.RECIPE -> {
            ItemsDatabase(
                InMemoryDatabase.resolvePage(
                    SmakerService.databases.executors,
                    bundle.recipeId,
                    null
                )
            )
        }
        else -> {
            AppLogger.error("getData error: this content type is not operated")
            null
        }
    })?.let { database ->
        // Reversed so that inserting each one as a header keeps the original order.
        val comments = bundle.imageComments.reversed()
        // Local ids of the given comments, used to drop the same comments when they arrive again
        // through paging so none appears twice.
        val idMap = comments.map { it.localId }.toSet()
        CommentItemFlow(
            Pager(n3_2(62), null) { SmakerService.createPagingSource(database) as PagingSource<Int, ImageComment> }.flow,
            idMap,
            comments
        )
            .cachedIn(viewModelScope)
            .collectLatest {
                // Each new PagingData replaces the previous state, and collectLatest abandons
                // handling of an older one once a newer one arrives.
                setState(
                    ExecutorsPhotoGalleryState(
                        GalleryPagingData(database, it)
                    )
                )
            }
    }
}
