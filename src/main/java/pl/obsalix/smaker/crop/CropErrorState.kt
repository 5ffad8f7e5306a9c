/*
 * Pairs the image uri whose crop failed with the throwable that caused it.
 */
package pl.obsalix.smaker.crop

import android.net.Uri
import com.google.android.play.core.appupdate.b_2

data class CropErrorState(val uri: Uri, val cause: Throwable) : b_2() {
    override fun toString() = "Error(uri=$uri, cause=$cause)"
}
