/*
 * Event for an edited image at a list position; hashCode and toString are overridden to put
 * position first, while equals keeps the data-class default.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri
import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent

data class OnImageEdited(val imageUri: Uri, val position: Int): OcrListEvent() {

    override fun hashCode(): Int = position.hashCode() * 31 + imageUri.hashCode()

    override fun toString(): String = "OnImageEdited(position=$position, imageUri=$imageUri)"
}
