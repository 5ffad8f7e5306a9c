/*
 * Turns a chat message, read by Gson as raw strings, into a typed id, content, time and sender
 * when cancel() runs. It also derives a local key from the id. Reading content or localId before
 * cancel() throws, because both are lateinit.
 */
package pl.obsalix.backend.api.pojo.chat

import java.time.LocalDateTime

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.parseFieldValue

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.LocalIdHolder as LocalIdentifiable

internal data class AMessage(
        @a_2 @c_2("id") private val rawId: String? = null,
        @a_2 @c_2("content") private val rawContent: String? = null,
        @a_2 @c_2("dateTime") private val rawDateTime: String? = null,
        @a_2 @c_2("senderId") private val rawSenderId: String? = null
) : Cancelable, LocalIdentifiable {

    var id: Long = 0
    lateinit var content: String
    var dateTime: LocalDateTime? = null
    var senderId: Long = 0

    override lateinit var localId: String

    override fun cancel() {
        // the id is required, so the parser has to return a value
        id = parseFieldValue(this, Long::class, AMessage::rawId, true)!!
        // A missing content becomes an empty string, so the lateinit field is always set.
        content = parseFieldValue(this, String::class, AMessage::rawContent, false) ?: ""
        // dateTime has no fallback and may stay null.
        dateTime = parseFieldValue(this, LocalDateTime::class, AMessage::rawDateTime, false)
        // A missing sender becomes 0.
        senderId = parseFieldValue(this, Long::class, AMessage::rawSenderId, false) ?: 0L
        // The prefix keeps message keys apart from chat keys: id 7 gives chatMessage_7, while
        // AChat gives chat_7.
        localId = "chatMessage_$id"
    }
}
