/*
 * Holds the two text fields of an OCR result read from JSON. cancel() turns a missing value into
 * an empty string, so textOcr and text are always set once it has run.
 */
package pl.obsalix.backend.api.pojo.ocr

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.api.Cancelable

data class AOcrResult(
    @field:JsonName("text_ocr")
    @field:JsonField
    private val rawTextOcr: String? = null,
    @field:JsonName("text")
    @field:JsonField
    private val rawText: String? = null
) : Cancelable {
    lateinit var textOcr: String
        private set
    lateinit var text: String
        private set

    override fun cancel() {
        textOcr = parseField(this, String::class, AOcrResult::rawTextOcr, false) ?: ""
        text = parseField(this, String::class, AOcrResult::rawText, false) ?: ""
    }
}
