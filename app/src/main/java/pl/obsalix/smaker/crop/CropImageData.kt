/*
 * Parcelable data class holding an image id and URI, plus an optional ratio that is null when not
 * given.
 */
package pl.obsalix.smaker.crop

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CropImageData(
        val id: String,
        val imageUri: Uri,
        val imageRatio: Float? = null
) : Parcelable
