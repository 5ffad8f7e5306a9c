/*
 * Models one notification from the API. cancel() turns the raw string fields into typed
 * properties, converts the nested user, and decodes a destination object whose class depends on
 * the notification type. Every lateinit property, including the one behind getLocalId(), stays
 * unset until cancel() has run. Outside code can read the typed properties but cannot change them,
 * because their setters are private.
 */
package pl.obsalix.backend.api.pojo.notification

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken

import java.time.LocalDateTime

import parsing.parseFieldValue

import app.api.ApiHolder

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.ApiHelper
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.notification.NotificationType

data class ANotification(

    @field:JsonField
    @field:JsonName("id")
    val rawId: String? = null,

    @field:JsonField
    @field:JsonName("user")
    val rawUser: AUser? = null,

    @field:JsonField
    @field:JsonName("usersCount")
    val rawUsersCount: String? = null,

    @field:JsonField
    @field:JsonName("title")
    val rawTitle: String? = null,

    @field:JsonField
    @field:JsonName("type")
    val rawType: String? = null,

    @field:JsonField
    @field:JsonName("dateTime")
    val rawDateTime: String? = null,

    @field:JsonField
    @field:JsonName("isReaded")
    val rawIsReaded: String? = null,

    @field:JsonField
    @field:JsonName("destinationData")
    private val rawDestinationData: JsonElement? = null
) : Cancelable, LocalIdHolder {


    // Converts the raw JSON fields into their typed values.
    override fun cancel() {
        // If rawId parses to 42, localId becomes notification_42; localId is built from numericId,
        // so this order is required, and a null parse throws through !!.
        numericId = parseFieldValue(this, Long::class, ANotification::rawId, true)!!
        localId = "notification_$numericId"
        // A missing user still yields an AUser, and cancel() is called on it so its own fields are
        // converted too.
        user = (ANotification::rawUser.get(this) ?: AUser()).apply { cancel() }
        usersCount = parseFieldValue(this, Int::class, ANotification::rawUsersCount, false) ?: 0
        message = parseFieldValue(this, String::class, ANotification::rawTitle, false) ?: ""
        // type must be set before the destination step, which reads type.dataClass to choose the
        // class Gson decodes into.
        type = parseFieldValue(this, NotificationType::class, ANotification::rawType, true)!!
        dateTime = parseFieldValue(this, LocalDateTime::class, ANotification::rawDateTime, true)!!
        // A null result from parsing rawIsReaded counts as read.
        isRead = parseFieldValue(this, Boolean::class, ANotification::rawIsReaded, false) ?: true

        // A JSON null payload is read as an empty object of the type's data class.
        destination = (if (rawDestinationData == JsonNull.INSTANCE) JsonObject() else rawDestinationData)
            ?.let { data -> ApiHelper.gson.fromJson(JsonTreeReader(data), TypeToken.get(type.dataClass)) as ApiHolder? }!!
            .also { it.cancel() }
    }

    override lateinit var localId: String

    var numericId: Long = 0
        private set

    lateinit var user: AUser
        private set

    var usersCount: Int = 0
        private set

    lateinit var message: String
        private set

    lateinit var type: NotificationType
        private set

    lateinit var dateTime: LocalDateTime
        private set

    lateinit var destination: ApiHolder
        private set

    var isRead: Boolean = true
        private set
}
