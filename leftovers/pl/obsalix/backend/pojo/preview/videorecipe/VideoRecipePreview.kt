/*
 * Carries a video recipe preview between Android components as a Parcelable and acts as a content
 * preview of the video-recipe type, which it can turn into a ContentIdentifier.
 */
package pl.obsalix.backend.pojo.preview.videorecipe

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import labels.VideoRecipeLabel
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User

@Parcelize
data class VideoRecipePreview(
    override val id: Long,
    val title: String,
    val imageId: String?,
    val author: User,
    val likesCount: Int,
    val label: VideoRecipeLabel,
    override val localId: String,
) : ContentPreview, Parcelable {

    /**
     * Both fixed values are left out of the parcel and are set again when the object is unpacked.
     */
    @IgnoredOnParcel
    override val previewType: PreviewType = PreviewType.CONTENT
    @IgnoredOnParcel
    override val type: ContentType = ContentType.VIDEO_RECIPE

    override fun toContentIdentifier() = ContentIdentifier(id, type)
}
