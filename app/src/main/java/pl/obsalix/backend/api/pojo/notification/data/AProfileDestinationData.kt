/*
 * Turns the raw userIds JSON list into numeric ids for a profile destination. cancel() must run
 * before wrapInSession(), because the lateinit list throws if it is read first.
 */
package pl.obsalix.backend.api.pojo.notification.data

import app.api.ApiHolder
import app.notification.destination.DestinationData
import app.notification.destination.ProfileDestinationData
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

internal data class AProfileDestinationData(
    @field:JsonName("userIds")
    @field:JsonField
    private val rawUserIds: List<String?>? = null
) : ApiHolder {
    lateinit var userIds: List<Long>
        private set

    // Skips null entries and converts the remaining ids to numbers.
    override fun cancel() {
        // Null entries are dropped and a missing list gives an empty one, so ["5", null] yields
        // [5]. toLong() throws NumberFormatException on a non-numeric id.
        userIds = rawUserIds?.filterNotNull()?.map { it.toLong() } ?: emptyList()
    }

    override fun wrapInSession(): DestinationData =
        ProfileDestinationData(userIds)
}
