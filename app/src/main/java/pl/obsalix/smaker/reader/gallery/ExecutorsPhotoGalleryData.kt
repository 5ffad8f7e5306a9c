/*
 * Holds one gallery image comment, which may be null, and whether its text is expanded.
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.backend.pojo.content.comment.ImageComment

data class ExecutorsPhotoGalleryData(
    val imageComment: ImageComment?,
    var commentExpanded: Boolean = false
)
