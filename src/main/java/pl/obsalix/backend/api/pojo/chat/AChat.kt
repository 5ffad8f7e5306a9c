package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.ModelParser

import pl.obsalix.backend.api.ApiModel
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.LocalIdHolder as LocalIdentifiable
import pl.obsalix.backend.pojo.chat.Chat
import pl.obsalix.backend.pojo.chat.Message

internal data class AChat(
        @a_2 @c_2("id") private val rawId: String? = null,
        @a_2 @c_2("isUnreaded") private val rawIsUnread: String? = null,
        @a_2 @c_2("user") private val rawUser: AUser? = null,
        @a_2 @c_2("message") private val rawMessage: AMessage? = null
) : ApiModel, LocalIdentifiable {

    var chatId: Long = 0
    var unread: Boolean = false
    lateinit var user: AUser
    lateinit var lastMessage: AMessage

    override lateinit var localId: String

    override fun parse() {
        // the id is required, so the parser has to return a value
        chatId = ModelParser.parseValue(this, Long::class, AChat::rawId, true)!!
        // When the parser returns null, the chat counts as read.
        unread = ModelParser.parseValue(this, Boolean::class, AChat::rawIsUnread, false) ?: false
        // A missing user or message falls back to an empty instance, so both lateinit fields are
        // set once parse() returns.
        user = (rawUser ?: AUser()).also { it.parse() }
        lastMessage = (rawMessage ?: AMessage()).also { it.parse() }
        // For example, chat 42 gives "chat_42". The prefix keeps it apart from message ids like
        // "chatMessage_42".
        localId = "chat_$chatId"
    }

    /**
     * Call only after parse(). Reading an unset lateinit field throws.
     */
    fun toChat(): Chat {
        return Chat(
                id = chatId,
                unread = unread,
                user = user.toUser(),
                lastMsg = Message(
                        id = lastMessage.id,
                        content = lastMessage.content,
                        dateTime = lastMessage.dateTime,
                        senderId = lastMessage.senderId,
                        localId = lastMessage.localId
                ),
                localId = localId)
    }

}
