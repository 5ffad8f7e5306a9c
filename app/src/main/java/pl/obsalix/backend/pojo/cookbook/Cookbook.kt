/*
 * Parcelable cookbook summary that can appear as a PageItem in paged lists, carrying counts, image
 * ids and ownership flags; as a data class, equality compares every constructor field.
 */
package pl.obsalix.backend.pojo.cookbook

import android.os.Parcelable
import com.google.gson.annotations.Expose
import pl.obsalix.backend.paging.LocalIdHolder as PageItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.PreviewType

@Parcelize
data class Cookbook(
    @Expose val id: Long,
    val title: String,
    val imagesIds: List<String>,
    val likesCount: Int,
    val recipesCount: Int,
    val copyCount: Int,
    val isLocal: Boolean,
    val isMine: Boolean,
    val url: String?,
    override val localId: String
) : PageItem, Parcelable {

    /**
     * Not written to the parcel, but the initializer runs again on restore, so it is always
     * COOKBOOK.
     */
    @IgnoredOnParcel
    val previewType: PreviewType = PreviewType.COOKBOOK
}
