/*
 * Effect opening the crop screen for an image, with its photoKey.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri

data class NavigateToCropImageFragment(val imageUri: Uri, val photoKey: String) : OcrEffect()
