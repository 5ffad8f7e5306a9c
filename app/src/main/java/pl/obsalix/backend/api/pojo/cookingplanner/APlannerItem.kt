/*
 * Holds one cooking planner item as received from the server, where every field, including ids,
 * flags and date-times, arrives as a string. cancel() converts each raw string into a typed field:
 * Long ids, a PlannerItemContentType, LocalDateTime values and a Boolean flag. Only id and
 * dateTime are forced non-null, while the rest fall back to null, an empty title or false.
 * Equality, hashing and the text form use the raw strings, so two items match only when their raw
 * text is the same.
 */
package pl.obsalix.backend.api.pojo.cookingplanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue as validate
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.pojo.cookingplanner.PlannerItemContentType
import java.time.LocalDateTime

/**
 * Planner item
 *
 * @property rawId Remote raw id
 * @property rawTitle Title
 * @property rawCategoryName Category name
 * @property rawContentId Remote raw content id
 * @property rawContentType Content type
 * @property rawImageId Image id
 * @property rawDateTime Planned datetime
 * @property rawIsMailEnabled Mail notification flag
 * @property rawMailDateTime Mail datetime
 */
internal class APlannerItem : Cancelable {

    /**
     * Holds 0 until cancel() sets it; the other typed fields likewise keep their defaults until
     * then.
     */
    var id: Long = 0
    var title: String = ""
    var categoryName: String? = null
    var contentId: Long? = null
    var contentType: PlannerItemContentType? = null
    var imageId: String? = null
    /**
     * lateinit: reading it before cancel() has set it throws UninitializedPropertyAccessException.
     */
    lateinit var dateTime: LocalDateTime
    var mailEnabled: Boolean = false
    var mailDateTime: LocalDateTime? = null

    // raw properties
    @field:Expose
    @field:SerializedName("id")
    private val rawId: String? = null

    @field:Expose
    @field:SerializedName("title")
    private val rawTitle: String? = null

    @field:Expose
    @field:SerializedName("categoryName")
    private val rawCategoryName: String? = null

    @field:Expose
    @field:SerializedName("contentId")
    private val rawContentId: String? = null

    @field:Expose
    @field:SerializedName("contentType")
    private val rawContentType: String? = null

    @field:Expose
    @field:SerializedName("imageId")
    private val rawImageId: String? = null

    @field:Expose
    @field:SerializedName("dateTime")
    private val rawDateTime: String? = null

    @field:Expose
    @field:SerializedName("isMailEnabled")
    private val rawIsMailEnabled: String? = null

    @field:Expose
    @field:SerializedName("mailDateTime")
    private val rawMailDateTime: String? = null

    // mapping raw fields to proper ones
    override fun cancel() {
        // Assignments run in order, so if validate returns null here the !! throws
        // NullPointerException before any later field is set. dateTime is then left uninitialized
        // and the other fields stay at their defaults.
        id = validate(
            Long::class,
            APlannerItem::rawId,
            true
        )!!
        title = validate(
            String::class,
            APlannerItem::rawTitle,
            false
        ) ?: ""
        categoryName = validate(
            String::class,
            APlannerItem::rawCategoryName,
            false
        )
        contentId = validate(
            Long::class,
            APlannerItem::rawContentId,
            false
        )
        // The content type string is converted through validate into PlannerItemContentType, and a
        // null result leaves contentType null.
        contentType = validate(
            PlannerItemContentType::class,
            APlannerItem::rawContentType,
            false
        )
        imageId = validate(
            String::class,
            APlannerItem::rawImageId,
            false
        )
        // Also forced with !!. A failure here comes after id, title and the optional fields are
        // set, so only mailEnabled and mailDateTime keep their defaults.
        dateTime = validate(
            LocalDateTime::class,
            APlannerItem::rawDateTime,
            true
        )!!
        // A null from validate becomes false rather than null.
        mailEnabled = validate(
            Boolean::class,
            APlannerItem::rawIsMailEnabled,
            false
        ) ?: false
        // Optional, so unlike dateTime it stays null when validate returns null.
        mailDateTime = validate(
            LocalDateTime::class,
            APlannerItem::rawMailDateTime,
            false
        )
    }

    // support
    // region
    override fun toString(): String {
        return "APlannerItem(rawId=$rawId, rawTitle=$rawTitle, rawCategoryName=$rawCategoryName, rawContentId=$rawContentId, rawContentType=$rawContentType, rawImageId=$rawImageId, rawDateTime=$rawDateTime, rawIsMailEnabled=$rawIsMailEnabled, rawMailDateTime=$rawMailDateTime)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is APlannerItem) return false

        if (rawId != other.rawId) return false
        if (rawTitle != other.rawTitle) return false
        if (rawCategoryName != other.rawCategoryName) return false
        if (rawContentId != other.rawContentId) return false
        if (rawContentType != other.rawContentType) return false
        if (rawImageId != other.rawImageId) return false
        if (rawDateTime != other.rawDateTime) return false
        if (rawIsMailEnabled != other.rawIsMailEnabled) return false
        if (rawMailDateTime != other.rawMailDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based combination over all nine raw strings in declaration order,
        // counting null as 0.
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawTitle?.hashCode() ?: 0)
        result = 31 * result + (rawCategoryName?.hashCode() ?: 0)
        result = 31 * result + (rawContentId?.hashCode() ?: 0)
        result = 31 * result + (rawContentType?.hashCode() ?: 0)
        result = 31 * result + (rawImageId?.hashCode() ?: 0)
        result = 31 * result + (rawDateTime?.hashCode() ?: 0)
        result = 31 * result + (rawIsMailEnabled?.hashCode() ?: 0)
        result = 31 * result + (rawMailDateTime?.hashCode() ?: 0)
        return result
    }
    // endregion
}
