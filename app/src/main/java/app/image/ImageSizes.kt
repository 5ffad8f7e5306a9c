/*
 * The image sizes of ImageSizeCatalog: add appends a size, and buildImageUrl gives the URL of an
 * image in the first size at least as wide as asked for (else the largest).
 */
package app.image

import android.net.Uri
import logging.AppLogger
import pl.obsalix.backend.SmakerService

object ImageSizes {

    @JvmStatic
    fun add(px: Int) {
        // Appends to the end of the list, so buildImageUrl's scan reaches the new size only
        // after all earlier entries; for example, 480 is named "480w".
        ImageSizeCatalog.imageSizes.add(ImageClass(px, "${px}w"))
    }

    fun buildImageUrl(width: Int, imageId: String): String {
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
}
