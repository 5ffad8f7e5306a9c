/*
 * Pairs the image uri whose crop failed with the throwable that caused it.
 */
package pl.obsalix.smaker.crop

import android.net.Uri

data class CropErrorState(val uri: Uri, val cause: Throwable) : CropEvent() {
    override fun toString() = "Error(uri=$uri, cause=$cause)"
}
