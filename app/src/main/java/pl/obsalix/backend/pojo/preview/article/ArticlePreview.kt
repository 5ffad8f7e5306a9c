/*
 * Holds an article's list-preview data as a parcelable ContentPreview. The type is always ARTICLE
 * and the previewType always CONTENT.
 */
package pl.obsalix.backend.pojo.preview.article

import android.os.Parcelable

import content.ContentLabel

import kotlinx.parcelize.Parcelize

import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview

@Parcelize
data class ArticlePreview(
    override val id: Long,
    val title: String,
    val imageId: String?,
    val categoryId: Long,
    val categoryName: String,
    val likesCount: Int,
    val label: ContentLabel,
    override val localId: String
) : ContentPreview, Parcelable {

    /**
     * Set in the class body rather than the constructor, so Parcelize does not write it and
     * data-class equals, hashCode and toString ignore it.
     */
    override val type: ContentType = ContentType.ARTICLE

    override val previewType: PreviewType = PreviewType.CONTENT

    /**
     * Built anew on every read from id and type, so it always matches this preview.
     */
    override val contentIdentifier: ContentIdentifier
        get() = ContentIdentifier(
            id = id,
            type = type
        )
}
