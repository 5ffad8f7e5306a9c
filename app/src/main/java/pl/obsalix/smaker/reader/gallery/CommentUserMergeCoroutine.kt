/*
 * Builds the separator generator for insertSeparators, which is called for each adjacent pair of
 * rows and for both ends of the list. A CommentWithUser row carrying the earlier comment goes
 * after the last row and between two images that differ in description or author id. The list
 * start and matching neighbours get nothing. For example, A1, A2, B1, where A1 and A2 share both,
 * becomes A1, A2, comment(A2), B1, comment(B1).
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.backend.pojo.content.comment.ImageComment

// Closes each run of images with the same description and author with a comment row.
fun CommentUserMergeCoroutine(): suspend (GalleryItem?, GalleryItem?) -> GalleryItem? {
    return { before: GalleryItem?, after: GalleryItem? ->
        val beforeComment = before?.data as? ImageComment
        when {
            after == null -> {
                GalleryItem(
                    type = GalleryItemType.CommentWithUser,
                    data = ExecutorsPhotoGalleryData(beforeComment)
                )
            }
            before != null -> {
                // Both neighbours must hold an ImageComment or the cast throws; this holds because
                // separators are added only to Image rows.
                val beforeImage = before.data as ImageComment
                val afterImage = after.data as ImageComment
                when {
                    beforeImage.description != afterImage.description ||
                            beforeImage.author.id != afterImage.author.id -> {
                        GalleryItem(
                            type = GalleryItemType.CommentWithUser,
                            data = ExecutorsPhotoGalleryData(beforeComment)
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }
}
