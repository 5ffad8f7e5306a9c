/*
 * State of one conversation: the partner, a load error, or the paged messages.
 */
package pl.obsalix.smaker.profile.conversation.messages

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pl.obsalix.backend.pojo.chat.Message
import pl.obsalix.backend.pojo.user.User

data class ConversationMessagesViewState(
    val user: User? = null,
    val error: Throwable? = null,
    val messages: ConversationMessages? = null
)

/** The conversation's messages, newest first. */
class ConversationMessages(val pagingData: Flow<PagingData<Message>>)
