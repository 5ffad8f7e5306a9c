/*
 * Builds a sized image URL from an image id and loads it with the service's Picasso instance,
 * using the given RemoteViews and widget ids. The image is center-cropped to a square, gets the
 * corners rounded by 20 px, and falls back to the widget logo on error.
 */
package pl.obsalix.smaker.widget

import android.widget.RemoteViews
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import transform.CornerRadiusTransformation
import urls.buildImageUrl

class WidgetImageLoader(
    private val imageId: String?,
    private val imageSize: Int,
    private val remoteViews: RemoteViews,
    private val appWidgetIds: IntArray,
) {
    suspend fun load() {
        // A null or blank id skips URL building, so load receives null.
        val imageUrl = if (imageId.isNullOrBlank()) null else imageSize.buildImageUrl(imageId)

        try {
            SmakerService
                .getImagePicasso()
                .load(imageUrl)
                .apply {
                    centerCrop()
                    transform(CornerRadiusTransformation(20))
                    resize(imageSize, imageSize)
                    error(R.drawable.ic_widget_logo)
                }
                .into(remoteViews, R.id.widgetImage, appWidgetIds)
        } catch (e: Exception) {
            // Failures are only logged and never reach the caller.
            AppLogger.L.error(e, "Error loading widgets image $imageUrl")
        }
    }
}
