/*
 * Event carrying the URI of an image once cropping has finished.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri
import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent

data class OnImageCropped(val imageUri: Uri): OcrListEvent()
