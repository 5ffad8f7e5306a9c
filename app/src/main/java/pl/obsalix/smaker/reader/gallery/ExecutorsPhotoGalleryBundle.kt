/*
 * Navigation argument for the photo gallery. It holds the recipe whose executors are paged, its
 * content type and the image comments to show first, which default to none; Parcelize generates
 * the Parcelable code.
 */
package pl.obsalix.smaker.reader.gallery

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.content.comment.ImageComment

@Keep
@Parcelize
data class ExecutorsPhotoGalleryBundle(
    val recipeId: Long,
    val contentType: ContentType,
    val imageComments: List<ImageComment> = emptyList(),
) : Parcelable
