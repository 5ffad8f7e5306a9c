/*
 * Holds the top level of a filter tree: a name and a list of first-level options, each of which
 * holds its own second-level options. cancel() fills name and options from the raw fields, taking
 * the options list from filterValidItems and only checking the raw uid. Equality and hashing
 * compare the raw name, uid and options.
 */
package pl.obsalix.backend.api.pojo.filter

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

internal class AFilter : Cancelable {

    @a_2
    @c_2("name")
    private val rawName: String? = null

    @a_2
    @c_2("uid")
    private val rawUid: String? = null

    @a_2
    @c_2("options")
    private val rawOptions: List<AFilterFirstLevelOption>? = null

    var name: String? = null
    var options: ArrayList<AFilterFirstLevelOption>? = null

    override fun cancel() {
        // An absent name becomes an empty string instead of null.
        name = parseFieldValue(String::class, AFilter::rawName, false) ?: ""
        // The uid must be present, but its value is not kept.
        parseFieldValue(String::class, AFilter::rawUid, true)!!
        options = filterValidItems(AFilter::rawOptions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AFilter) {
            return false
        }
        if (rawName != other.rawName) {
            return false
        }
        if (rawUid != other.rawUid) {
            return false
        }
        return rawOptions == other.rawOptions
    }

    override fun hashCode(): Int {
        var result = rawName?.hashCode() ?: 0
        result = 31 * result + (rawUid?.hashCode() ?: 0)
        result = 31 * result + (rawOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AFilter(rawName=$rawName, rawUid=$rawUid, rawOptions=$rawOptions)"
    }
}
