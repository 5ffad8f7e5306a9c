/*
 * Extension form of MiscHelper.buildImageUrl: the URL of an image in the catalog size that fits
 * the receiver width in pixels.
 */
package urls

import app.media.MiscHelper

fun Int.buildImageUrl(imageId: String): String = MiscHelper.buildImageUrl(this, imageId)
