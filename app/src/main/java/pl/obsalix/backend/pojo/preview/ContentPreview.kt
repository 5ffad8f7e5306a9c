/*
 * Contract for a previewable content item that is pageable and parcelable, with an identifier, ids,
 * a ContentType and its preview kind.
 */
package pl.obsalix.backend.pojo.preview

import android.os.Parcelable
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType

interface ContentPreview : LocalIdHolder, Parcelable {
    val contentIdentifier: ContentIdentifier

    val id: Long

    override val localId: String

    val type: ContentType

    val previewType: PreviewType
}
