/*
 * Intent carrying a replacement image URI for the given position.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri

data class ImageEdited(val position: Int, val imageUri: Uri) : OcrListEvent()
