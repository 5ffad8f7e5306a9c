/*
 * Effect returning the image URIs to the previous screen before closing.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.net.Uri

data class NavigateToAddRecipeOcr(val images: List<Uri>) : OcrEffect()
