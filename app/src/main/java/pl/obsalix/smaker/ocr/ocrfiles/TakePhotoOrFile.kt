/*
 * Effect asking the screen to fetch an image from the given source.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

data class TakePhotoOrFile(val imageRequest: PhotoSource): OcrEffect()
