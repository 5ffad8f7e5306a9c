/*
 * Holds the raw JSON fields of a content notification destination and, once cancel() has run,
 * exposes them as typed values that wrapInSession() packs into a ContentDestinationData. cancel()
 * must come first, because contentType is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package pl.obsalix.backend.api.pojo.notification.data

import app.api.ApiHolder
import app.notification.destination.ContentDestinationData
import app.notification.destination.DestinationData
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.pojo.notification.data.DestinationContentType

internal data class AContentDestinationData(
    @field:JsonName("contentId")
    @field:JsonField
    private val rawContentId: String? = null,
    @field:JsonName("contentType")
    @field:JsonField
    private val rawContentType: String? = null,
    @field:JsonName("contentImageId")
    @field:JsonField
    private val rawContentImageId: String? = null,
    @field:JsonName("contentTitle")
    @field:JsonField
    private val rawContentTitle: String? = null
) : ApiHolder {
    var contentNumericId: Long = 0
        private set
    lateinit var contentType: DestinationContentType
        private set
    var contentImageId: String? = null
        private set
    var contentTitle: String = ""
        private set

    // Parses the raw JSON values; id and type are required.
    override fun cancel() {
        // When parseField gives null for the id or the type, the !! throws, so the whole parse
        // fails rather than keeping the default id of 0.
        contentNumericId = parseField(this, Long::class, AContentDestinationData::rawContentId, true)!!
        contentType = parseField(this, DestinationContentType::class, AContentDestinationData::rawContentType, true)!!
        contentImageId = parseField(this, String::class, AContentDestinationData::rawContentImageId, false)
        // A missing title becomes an empty string, while a missing image id stays null.
        contentTitle = parseField(this, String::class, AContentDestinationData::rawContentTitle, false) ?: ""
    }

    override fun wrapInSession(): DestinationData = ContentDestinationData(
        contentId = contentNumericId,
        contentType = contentType,
        contentImageId = contentImageId,
        contentTitle = contentTitle
    )
}
