/*
 * Parcelable pair that identifies one content item by its id and content type.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.ContentType

@Parcelize
data class ItemData(
    val itemId: Long,
    val itemType: ContentType
) : Parcelable
