/*
 * Requests of ConversationMessagesFragment to its view model.
 */
package pl.obsalix.smaker.profile.conversation.messages

import pl.obsalix.backend.pojo.database.MessagesDatabase

sealed class ConversationMessagesIntent

/** Shows the partner and the conversation's messages. */
object LoadMessagesIntent : ConversationMessagesIntent()

/** Sends text to chatId; the text stays a draft in database until the server accepts it. */
class SendMessageIntent(val chatId: Long, val text: String, val database: MessagesDatabase) : ConversationMessagesIntent()
