/*
 * Parcelable holder for two OCR text strings, kept by @Keep when code is shrunk.
 */
package pl.obsalix.backend.pojo.ocr

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OcrResult(
    val textOcr: String,
    val text: String
) : Parcelable
