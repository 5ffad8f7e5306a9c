/*
 * Builds the paging map step that wraps each comment as an Image row, the only kind whose data the
 * casts in CommentUserMergeCoroutine accept.
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.backend.pojo.content.comment.ImageComment

fun CommentToItemCoroutine(): suspend (ImageComment) -> GalleryItem = { item ->
    GalleryItem(
        type = GalleryItemType.Image,
        data = item
    )
}
