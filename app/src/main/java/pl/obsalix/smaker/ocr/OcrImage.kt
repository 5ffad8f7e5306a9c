/*
 * Carries an image uri and its OCR selections, which default to an empty list.
 */
package pl.obsalix.smaker.ocr

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OcrImage(
    val uri: Uri,
    val ocrSelections: List<OcrSelection> = emptyList()
) : Parcelable
