/*
 * Intent carrying a replacement image URI for the given position.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri
import mvi.MviIntent

data class ImageEdited(val position: Int, val imageUri: Uri) : MviIntent()
