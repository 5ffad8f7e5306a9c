/*
 * Extension form of ImageSizes.buildImageUrl: the URL of an image in the catalog size that fits
 * the receiver width in pixels.
 */
package urls

import app.image.ImageSizes

fun Int.buildImageUrl(imageId: String): String = ImageSizes.buildImageUrl(this, imageId)
