/*
 * Holds a leaf option of a filter, with no nested options below it. cancel() parses the raw id to
 * Long, keeps the raw uid and defaults a missing name to an empty string. id and uid must come
 * back non-null, or the !! throws.
 */
package pl.obsalix.backend.api.pojo.filter

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

internal class AFilterSecondLevelOption : Cancelable {

    @a_2
    @c_2("id")
    private val rawId: String? = null

    @a_2
    @c_2("name")
    private val rawName: String? = null

    @a_2
    @c_2("uid")
    private val rawUid: String? = null

    var id: Long = 0
    var name: String? = null
    var uid: String? = null

    override fun cancel() {
        id = parseFieldValue(Long::class, AFilterSecondLevelOption::rawId, true)!!
        name = parseFieldValue(String::class, AFilterSecondLevelOption::rawName, false) ?: ""
        uid = parseFieldValue(String::class, AFilterSecondLevelOption::rawUid, true)!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AFilterSecondLevelOption) {
            return false
        }
        if (rawId != other.rawId) {
            return false
        }
        if (rawName != other.rawName) {
            return false
        }
        return rawUid == other.rawUid
    }

    /**
     * Combines the three raw hashes with the multiplier 31, counting null as 0. For example, all
     * three null gives 0, which matches equals because it compares the same fields.
     */
    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawName?.hashCode() ?: 0)
        result = 31 * result + (rawUid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AFilterSecondLevelOption(rawId=$rawId, rawName=$rawName, rawUid=$rawUid)"
    }
}
