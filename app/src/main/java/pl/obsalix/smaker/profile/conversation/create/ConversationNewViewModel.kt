/*
 * View model of ConversationNewFragment: searches users by name for the receiver list and sends
 * the first message, answering with MessageCreated or MessageCreationFailed.
 */
package pl.obsalix.smaker.profile.conversation.create

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.obsalix.smaker.profile.conversation.ChatRepository
import viewmodel.BaseViewModel

class ConversationNewViewModel : BaseViewModel<ConversationNewViewState, ConversationNewViewEffect>() {

    private var searchJob: Job? = null

    /**
     * super.onEvent always runs first; only CreateConversation starts extra work, in
     * viewModelScope, so it stops when the view model is cleared.
     */
    override fun onEvent(event: Any?) {
        super.onEvent(event)
        if (event is CreateConversation) {
            viewModelScope.launch { createConversation(event) }
        }
    }

    private suspend fun createConversation(event: CreateConversation) {
        val response = ChatRepository.createChats(event.receivers.map { it.id }, event.message)
        // An empty receiver list makes first() throw NoSuchElementException.
        val first = event.receivers.first()
        // Prefers the chat with the first receiver, else any returned chat; for receivers [A, B]
        // and a reply holding only B's chat, B's chat is picked.
        val chat = response.data?.firstOrNull { it.chatPartner.id == first.id } ?: response.data?.firstOrNull()
        // The partner is the receiver matching the picked chat, else the first receiver.
        val partner = event.receivers.firstOrNull { it.id == chat?.chatPartner?.id } ?: first
        // A successful reply with no chats still ends in MessageCreationFailed.
        if (response.isSuccess && chat != null) {
            sendEffect(MessageCreated(chat.id, partner))
        } else {
            sendEffect(MessageCreationFailed)
        }
    }

    /** Shows the users whose name matches query; a blank query shows none. */
    fun searchUsers(query: String) {
        // Cancelling the previous search stops an older, slower reply from overwriting newer
        // results.
        searchJob?.cancel()
        if (query.isBlank()) {
            sendEffect(ShowSearchResults(PagingData.empty()))
            return
        }
        searchJob = viewModelScope.launch {
            // A failed search shows an empty list instead of an error.
            val users = ChatRepository.searchUsers(query).data.orEmpty()
            sendEffect(HidePlaceholder)
            sendEffect(ShowSearchResults(PagingData.from(users)))
        }
    }
}
