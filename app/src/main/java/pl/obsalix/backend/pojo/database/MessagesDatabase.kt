/*
 * Unsent message drafts of the conversations, kept for the app's lifetime. A draft is saved before
 * a message is sent and deleted once the server accepts it, so a failed message comes back into
 * the input.
 */
package pl.obsalix.backend.pojo.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class MessagesDatabase private constructor() {
    val conversationMessagesDao = ConversationMessagesDao()

    class MessageDraft(val chatId: Long, val message: String)

    class ConversationMessagesDao {
        private val drafts = MutableStateFlow<List<MessageDraft>>(emptyList())

        fun getDrafts(chatId: Long): Flow<List<MessageDraft>> =
            drafts.map { all -> all.filter { it.chatId == chatId } }

        fun saveDraft(chatId: Long, message: String) {
            drafts.value = drafts.value.filter { it.chatId != chatId } + MessageDraft(chatId, message)
        }

        fun deleteDrafts(chatId: Long) {
            drafts.value = drafts.value.filter { it.chatId != chatId }
        }
    }

    companion object {
        val instance = MessagesDatabase()
    }
}
