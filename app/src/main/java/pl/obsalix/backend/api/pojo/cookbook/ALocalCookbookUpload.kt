/*
 * Carries the ids of local cookbooks to send in an upload, serialized by Gson under the itemsIds
 * key; equality and hashing follow the list's own contents.
 */
package pl.obsalix.backend.api.pojo.cookbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Cookbook ids for upload
 *
 * @property ids Cookbook ids
 */
internal class ALocalCookbookUpload(ids: ArrayList<Long>) {

    // raw properties
    @field:Expose
    @field:SerializedName("itemsIds")
    private val ids: List<Long> = ids

    // properties mapping not needed

    // support
    // region
    override fun toString(): String {
        return "ALocalCookbookUpload(ids=$ids)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ALocalCookbookUpload) return false

        // List equality compares elements in order, so the same ids in a different order are not
        // equal.
        if (ids != other.ids) return false

        return true
    }

    override fun hashCode(): Int {
        return ids.hashCode()
    }
    // endregion
}
