/*
 * Intent carrying the URIs of images newly added to the list.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri

data class NewImagesAdded(val imagesUri: List<Uri>) : OcrListEvent()
