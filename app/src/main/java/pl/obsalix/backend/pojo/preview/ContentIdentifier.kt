/*
 * Pairs a content id with its content type as a parcelable key.
 */
package pl.obsalix.backend.pojo.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.ContentType

@Parcelize
data class ContentIdentifier(
    val id: Long,
    val type: ContentType,
) : Parcelable
