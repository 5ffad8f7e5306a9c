/*
 * Carries the failure cause of an OCR image upload as a result for the host's reducer.
 */
package pl.obsalix.smaker.recipe.add.host

data class OcrImagesUploadError(
    val cause: Throwable
) : HostResultEvent()
