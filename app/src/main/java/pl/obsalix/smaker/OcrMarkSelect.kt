/*
 * Dialog operation holding an OCR result handler and the dialog flags.
 */
package pl.obsalix.smaker

import app.preview.Flags
import pl.obsalix.smaker.ocr.ocrfiles.OcrResultHandler

data class OcrMarkSelect(
    val listener: OcrResultHandler,
    val dialogFlags: Flags
) : DialogOperation()
