/*
 * Carries one planner entry change to upload: content id, planned date-time, mail flag and mail
 * date-time, serialized by Gson under the keys shown. The caller supplies the date-times as
 * strings, and every field may be null. Equality and hashing cover all four fields.
 */
package pl.obsalix.backend.api.pojo.cookingplanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modified planner item for upload
 *
 * @property contentId Remote content id
 * @property dateTime Planned datetime
 * @property isMailEnabled Mail notification flag
 * @property mailDateTime Mail datetime
 */
internal class APlanerItemModification(

    // raw properties
    @field:Expose
    @field:SerializedName("contentId")
    private val contentId: Long?,

    @field:Expose
    @field:SerializedName("dateTime")
    private val dateTime: String?,

    @field:Expose
    @field:SerializedName("isMailEnabled")
    private val isMailEnabled: Boolean?,

    @field:Expose
    @field:SerializedName("mailDateTime")
    private val mailDateTime: String?
) {

    /**
     * Gives a no-argument way to create an instance with every field null.
     */
    constructor() : this(
        contentId = null, dateTime = null, isMailEnabled = null, mailDateTime = null
    )

    // support
    // region
    override fun toString(): String {
        return "APlanerItemModification(contentId=$contentId, dateTime=$dateTime, isMailEnabled=$isMailEnabled, mailDateTime=$mailDateTime)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is APlanerItemModification) return false

        if (contentId != other.contentId) return false
        if (dateTime != other.dateTime) return false
        if (isMailEnabled != other.isMailEnabled) return false
        if (mailDateTime != other.mailDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in declaration order: each step multiplies the running result by 31
        // and adds the next field's hash, counting null as 0. With all four fields null, the hash
        // is 0.
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        result = 31 * result + (isMailEnabled?.hashCode() ?: 0)
        result = 31 * result + (mailDateTime?.hashCode() ?: 0)
        return result
    }
    // endregion
}
