/*
 * Parcelable record of one planned entry: its date and time, optional linked content, and an
 * optional mail reminder time.
 */
package pl.obsalix.backend.pojo.cookingplanner

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlannerItem(
    val id: Long,
    val title: String?,
    val categoryName: String?,
    val contentId: Long?,
    val contentType: PlannerItemContentType?,
    val imageId: String?,
    val dateTime: LocalDateTime,
    val isMailEnabled: Boolean,
    val mailDateTime: LocalDateTime?
) : Parcelable {

    /**
     * Derived from contentId on every construction, including unparceling; as a body property it
     * is left out of equals and hashCode.
     */
    val isContentNull = (contentId == null)
}
