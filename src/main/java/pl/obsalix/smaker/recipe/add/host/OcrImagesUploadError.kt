/*
 * Carries the failure cause of an OCR image upload as a view event.
 */
package pl.obsalix.smaker.recipe.add.host

import events.ViewEvent

data class OcrImagesUploadError(
    val cause: Throwable
) : ViewEvent()
