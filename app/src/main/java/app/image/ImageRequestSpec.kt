/*
 * Describes an image load by image id, attachment id or resource id, along with a scale type. It
 * can also take an optional function that receives the Picasso RequestCreator, as CallbackHandler
 * kinds 1 and 2 do.
 */
package app.image

import android.widget.ImageView
import com.squareup.picasso.RequestCreator

data class ImageRequestSpec(
    val imageId: String?,
    val attachmentId: String?,
    val resourceId: Int?,
    val scaleType: ImageView.ScaleType,
    val requestConfigurator: ((RequestCreator) -> Any?)?,
) {

    // the url of this request is always null
    override fun toString(): String {
        return "ImageRequest(url=null, imageId=$imageId, attachmentId=$attachmentId, resourceId=$resourceId" +
                ", scaleType=$scaleType, requestConfigurator=$requestConfigurator)"
    }
}
