/*
 * Holds the single OCR environment setting as an immutable value.
 */
package pl.obsalix.backend.api.ocr

data class OcrConfiguration(
    val environment: OcrEnvironment,
)
