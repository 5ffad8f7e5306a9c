package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.parseFieldValue

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.LocalIdHolder as LocalIdentifiable
import pl.obsalix.backend.pojo.chat.Chat
import pl.obsalix.backend.pojo.chat.Message

internal data class AChat(
        @a_2 @c_2("id") private val rawId: String? = null,
        @a_2 @c_2("isUnreaded") private val rawIsUnread: String? = null,
        @a_2 @c_2("user") private val rawUser: AUser? = null,
        @a_2 @c_2("message") private val rawMessage: AMessage? = null
) : Cancelable, LocalIdentifiable {

    var chatId: Long = 0
    var unread: Boolean = false
    lateinit var user: AUser
    lateinit var lastMessage: AMessage

    override lateinit var localId: String

    override fun cancel() {
        // the id is required, so the parser has to return a value
        chatId = parseFieldValue(this, Long::class, AChat::rawId, true)!!
        // When the parser returns null, the chat counts as read.
        unread = parseFieldValue(this, Boolean::class, AChat::rawIsUnread, false) ?: false
        // A missing user or message falls back to an empty instance, so both lateinit fields are
        // set once cancel() returns.
        user = (rawUser ?: AUser()).also { it.cancel() }
        lastMessage = (rawMessage ?: AMessage()).also { it.cancel() }
        // For example, chat 42 gives "chat_42". The prefix keeps it apart from message ids like
        // "chatMessage_42".
        localId = "chat_$chatId"
    }

    /**
     * Call only after cancel(). Reading an unset lateinit field throws.
     */
    fun toChat(): Chat {
        return Chat(
                id = chatId,
                isUnread = unread,
                chatPartner = user.toUser(),
                lastMessage = Message(
                        id = lastMessage.id,
                        content = lastMessage.content,
                        dateTime = lastMessage.dateTime,
                        senderId = lastMessage.senderId,
                        localId = lastMessage.localId
                ),
                localId = localId)
    }

}
