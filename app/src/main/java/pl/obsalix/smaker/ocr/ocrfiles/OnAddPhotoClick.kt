/*
 * Event raised when the add-photo control requests an image from a source.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

data class OnAddPhotoClick(val imageRequest: PhotoSource): OcrListEvent()
