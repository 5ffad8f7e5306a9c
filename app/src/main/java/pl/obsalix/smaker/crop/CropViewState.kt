/*
 * Holds one crop upload status together with the image id, uri and failure cause, each of which
 * may be null.
 */
package pl.obsalix.smaker.crop

import android.net.Uri

data class CropViewState(
    val state: CropUploadStatus,
    val imageId: String?,
    val uri: Uri?,
    val cause: Throwable?
) {
    override fun toString() = "ViewState(state=$state, imageId=$imageId, uri=$uri, cause=$cause)"
}
