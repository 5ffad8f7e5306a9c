/*
 * Pairs an uploaded image uri with its image id string, which may be null.
 */
package pl.obsalix.smaker.crop

import android.net.Uri
import com.google.android.play.core.appupdate.b_2

data class UploadedState(val uri: Uri, val imageId: String?) : b_2() {
    override fun toString() = "Uploaded(uri=$uri, imageId=$imageId)"
}
