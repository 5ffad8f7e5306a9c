/*
 * Image URL helpers: ImageSizeCatalog's sizes (which addImageSize grows and buildImageUrl searches)
 * and a straight line path. ImageSizeCatalog builds the one instance, with mode 3.
 */
package app.media

import android.graphics.Path
import android.net.Uri
import app.image.ImageClass
import app.image.ImageSizeCatalog
import logging.AppLogger
import pl.obsalix.backend.SmakerService

class MiscHelper(val mode: Int) {

    companion object {
        fun buildImageUrl(width: Int, imageId: String): String {
            // Picks the first catalog entry at least as wide as requested, otherwise the last one.
            // For example, with widths 320, 640 and 1280, a request of 500 gives 640 and a request
            // of 2000 gives 1280. An empty catalog throws NoSuchElementException.
            val imageSize = ImageSizeCatalog.imageSizes.firstOrNull { it.width >= width }
                ?: ImageSizeCatalog.imageSizes.last()
            val url = Uri.parse(SmakerService.api.baseUrl).buildUpon()
                .appendPath("v1.2")
                .appendPath("image")
                .appendQueryParameter("imageId", imageId)
                .appendQueryParameter("imageSize", imageSize.name)
                .build()
                .toString()
            AppLogger.log("Image width: $width url: $url")
            return url
        }

        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float) = Path()
            .apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }

        @JvmStatic
        fun addImageSize(imageSize: MiscHelper, px: Int) {
            // Appends to the end of the list, so buildImageUrl's scan reaches the new size only
            // after all earlier entries; for example, 480 is named "480w".
            ImageSizeCatalog.imageSizes.add(ImageClass(px, "${px}w"))
        }}
}
