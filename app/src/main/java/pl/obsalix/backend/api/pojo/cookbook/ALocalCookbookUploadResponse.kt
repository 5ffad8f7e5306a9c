/*
 * Wraps the list of items the server reports as deleted after a cookbook upload. cancel() maps
 * each nested entry through its own cancel() and exposes them as deletedContents, which is
 * lateinit and so must not be read before cancel() runs.
 */
package pl.obsalix.backend.api.pojo.cookbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.utils.KeepAllowObfuscation

/**
 * Removed items after cookbook upload
 *
 * @property rawDeleted Removed raw items
 */
@KeepAllowObfuscation
internal class ALocalCookbookUploadResponse : Cancelable {

    lateinit var deletedContents: ArrayList<ADeletedUploadedCookbookContent>

    //raw properties
    @field:Expose
    @field:SerializedName("deleted")
    private val rawDeleted: List<ADeletedUploadedCookbookContent>? = null

    // mapping raw fields to proper ones
    override fun cancel() {
        //nested cancelable
        val rawList = rawDeleted?.toMutableList() ?: mutableListOf()
        // Each element's cancel() forces a non-null id, so one bad entry throws out of this
        // cancel() and leaves deletedContents unset; a null rawDeleted gives an empty list
        // instead.
        rawList.forEach { it.cancel() }

        deletedContents = ArrayList(rawList)
    }

    // support
    // region
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ALocalCookbookUploadResponse) return false

        if (rawDeleted != other.rawDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        return rawDeleted?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ALocalCookbookUploadResponse(rawDeleted=$rawDeleted)"
    }
    // endregion
}
