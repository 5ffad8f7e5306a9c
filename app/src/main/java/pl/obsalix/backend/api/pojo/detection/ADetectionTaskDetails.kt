/*
 * Holds one detection task in raw string fields and turns it into a DetectionTaskDetails. cancel()
 * must run first, because it fills the lateinit taskId, status and products that build() reads.
 * Calling build() before cancel() throws UninitializedPropertyAccessException. equals, hashCode
 * and toString use only the raw fields, never the parsed ones.
 */
package pl.obsalix.backend.api.pojo.detection

import app.status.ApiStatus
import app.status.DetectionTaskDetails
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

internal class ADetectionTaskDetails : Cancelable {

    @a_2
    @c_2("job_id")
    private val rawImageId: String? = null

    @a_2
    @c_2("status")
    private val rawStatus: String? = null

    @a_2
    @c_2("data")
    private val rawData: List<String>? = null

    lateinit var taskId: String
    lateinit var status: ApiStatus
    lateinit var products: List<String>

    // Maps the raw JSON fields to parsed values; the job id may be absent only for a task that was not found.
    override fun cancel() {
        // Status is read first because the rule for the job id depends on it. A null parse result
        // fails here through the !!.
        status = parseFieldValue(ApiStatus::class, ADetectionTaskDetails::rawStatus, true)!!
        taskId = if (status == ApiStatus.NotFound) {
            // Falls back to an empty string so that taskId is still initialised when the id is
            // missing.
            parseFieldValue(String::class, ADetectionTaskDetails::rawImageId, false) ?: ""
        } else {
            parseFieldValue(String::class, ADetectionTaskDetails::rawImageId, true)!!
        }
        // A missing data list becomes an empty list, so products is always set after cancel().
        products = rawData ?: emptyList()
    }

    fun build(): DetectionTaskDetails {
        return DetectionTaskDetails(taskId, status, products)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ADetectionTaskDetails) {
            return false
        }
        if (rawImageId != other.rawImageId) {
            return false
        }
        if (rawStatus != other.rawStatus) {
            return false
        }
        return rawData == other.rawData
    }

    override fun hashCode(): Int {
        var result = rawImageId?.hashCode() ?: 0
        result = 31 * result + (rawStatus?.hashCode() ?: 0)
        result = 31 * result + (rawData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ADetectionTaskDetails(" +
                "rawImageId=$rawImageId, " +
                "rawStatus=$rawStatus, " +
                "rawData=$rawData)"
    }
}
