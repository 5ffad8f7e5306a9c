/*
 * Holds one first-level option of a filter: a numeric id, a name, a uid, an optional image id and
 * a nested list of second-level options. cancel() fills the public fields from the raw strings. id
 * and uid must parse to non-null values, name defaults to an empty string and imageId may stay
 * null. Equality and hashing use only the raw fields, so two options with the same raw values are
 * equal whether or not cancel() has run.
 */
package pl.obsalix.backend.api.pojo.filter

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

internal class AFilterFirstLevelOption : Cancelable {

    @a_2
    @c_2("id")
    private val rawId: String? = null

    @a_2
    @c_2("name")
    private val rawName: String? = null

    @a_2
    @c_2("uid")
    private val rawUid: String? = null

    @a_2
    @c_2("imageId")
    private val rawImageId: String? = null

    @a_2
    @c_2("options")
    private val rawOptions: List<AFilterSecondLevelOption>? = null

    var id: Long = 0
    var name: String? = null
    var uid: String? = null
    var imageId: String? = null
    var options: ArrayList<AFilterSecondLevelOption>? = null

    override fun cancel() {
        // The id is kept as a string and parsed to Long. A null result throws through the !!, and
        // id holds 0 only until this line runs.
        id = parseFieldValue(Long::class, AFilterFirstLevelOption::rawId, true)!!
        name = parseFieldValue(String::class, AFilterFirstLevelOption::rawName, false) ?: ""
        uid = parseFieldValue(String::class, AFilterFirstLevelOption::rawUid, true)!!
        imageId = parseFieldValue(String::class, AFilterFirstLevelOption::rawImageId, false)
        // Nested options go through filterValidItems, the same call AFilter uses for its own list.
        options = filterValidItems(AFilterFirstLevelOption::rawOptions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AFilterFirstLevelOption) {
            return false
        }
        if (rawId != other.rawId) {
            return false
        }
        if (rawName != other.rawName) {
            return false
        }
        if (rawUid != other.rawUid) {
            return false
        }
        if (rawImageId != other.rawImageId) {
            return false
        }
        return rawOptions == other.rawOptions
    }

    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawName?.hashCode() ?: 0)
        result = 31 * result + (rawUid?.hashCode() ?: 0)
        result = 31 * result + (rawImageId?.hashCode() ?: 0)
        result = 31 * result + (rawOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AFilterFirstLevelOption(" +
                "rawId=$rawId, " +
                "rawName=$rawName, " +
                "rawUid=$rawUid, " +
                "rawImageId=$rawImageId, " +
                "rawOptions=$rawOptions)"
    }
}
