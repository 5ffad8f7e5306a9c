/*
 * Pairs an uploaded image uri with its image id string, which may be null.
 */
package pl.obsalix.smaker.crop

import android.net.Uri

data class UploadedState(val uri: Uri, val imageId: String?) : CropEvent() {
    override fun toString() = "Uploaded(uri=$uri, imageId=$imageId)"
}
