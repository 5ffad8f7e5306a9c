/*
 * Parcelable holder for a list of OcrImage, kept from code shrinking by @Keep.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.smaker.ocr.OcrImage

@Keep
@Parcelize
data class OcrListBundle(val images: List<OcrImage>) : Parcelable
