/*
 * Reads the count field of a notification-count reply; cancel() must run to fill count, which
 * otherwise stays 0.
 */
package pl.obsalix.backend.api.pojo.notification

import parsing.parseFieldValue

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

import pl.obsalix.backend.api.Cancelable

data class ANotificationCountResponse(

    @field:JsonField
    @field:JsonName("count")
    private val rawCount: String? = null
) : Cancelable {

    // Converts the raw JSON count into a number.
    override fun cancel() {
        // A null parse result throws through !!.
        count = parseFieldValue(this, Int::class, ANotificationCountResponse::rawCount, true)!!
    }

    var count = 0
        private set
}
