/*
 * Parcelable data class holding an image URI and a photo key. The @Keep annotation keeps the class
 * through code shrinking.
 */
package pl.obsalix.smaker.crop

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CropImageBundle(
        val uri: Uri,
        val photoKey: String
) : Parcelable
