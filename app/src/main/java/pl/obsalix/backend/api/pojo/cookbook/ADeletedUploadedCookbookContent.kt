/*
 * Holds one deleted item returned after a cookbook upload: Gson fills the raw id and title
 * strings, and cancel() converts them into the typed id and title fields. Until cancel() runs, id
 * is 0 and title is empty, while equality, hashing and the text form use only the raw strings.
 */
package pl.obsalix.backend.api.pojo.cookbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue as validate
import pl.obsalix.backend.api.Cancelable

/**
 * Removed item response after upload
 *
 * @property rawId Remote raw id
 * @property rawTitle Remote raw title
 */
internal class ADeletedUploadedCookbookContent : Cancelable {

    var id: Long = 0
    var title: String = ""

    //raw properties
    @field:Expose
    @field:SerializedName("id")
    private val rawId: String? = null

    @field:Expose
    @field:SerializedName("title")
    private val rawTitle: String? = null

    // mapping raw fields to proper ones
    override fun cancel() {
        // The flag is true here and the result is forced with !!, so a null from validate throws
        // NullPointerException before title is assigned.
        id = validate(
            Long::class,
            ADeletedUploadedCookbookContent::rawId,
            true
        )!!
        title = validate(
            String::class,
            ADeletedUploadedCookbookContent::rawTitle,
            false
        ) ?: ""
    }

    // support
    // region
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ADeletedUploadedCookbookContent) return false

        if (rawId != other.rawId) return false
        if (rawTitle != other.rawTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ADeletedUploadedCookbookContent(rawId=$rawId, rawTitle=$rawTitle)"
    }
    // endregion
}
