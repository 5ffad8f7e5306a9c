/*
 * Intent raised from the adapter when an image's selection changes.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import mvi.MviIntent
import pl.obsalix.smaker.ocr.OcrImage

data class OnSelectionChanged(val ocrImage: OcrImage) : MviIntent()
