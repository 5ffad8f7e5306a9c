/*
 * View model of the conversation list: pages of chats for a search phrase, deleting and blocking a
 * chat. Failures come back as ErrorEvent with the action to repeat.
 */
package pl.obsalix.smaker.profile.conversation.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import events.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pl.obsalix.backend.pojo.chat.Chat
import pl.obsalix.smaker.profile.conversation.ChatRepository
import viewmodel.BaseViewModel

class ConversationListViewModel : BaseViewModel<ConversationListState, ConversationListEvent>() {

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so the flow can be collected again
     * without reloading; each call still builds a new pager for its query.
     */
    fun chatPages(query: String): Flow<PagingData<Chat>> = ChatRepository.chatPages(query).cachedIn(viewModelScope)

    fun retry(event: ConversationListEvent.ErrorEvent) {
        // retryAction is a suspend lambda, so it needs this coroutine to run.
        viewModelScope.launch { event.retryAction() }
    }

    /**
     * On success it tells the EventBus listeners the chat's local id; on failure it sends an
     * ErrorEvent whose retry calls deleteChat again with the same arguments.
     */
    suspend fun deleteChat(chat: Chat, chatEntity: String) {
        val response = ChatRepository.deleteChat(chat.id)
        if (response.isSuccess) {
            // toList copies the listeners first, so a listener that registers or unregisters while
            // being called does not disturb this loop.
            EventBus.listeners.toList().forEach { it(chatEntity) }
        } else {
            // On failure, cause is taken as non-null; !! throws if it is missing.
            sendEvent(ConversationListEvent.ErrorEvent(response.cause!!) { deleteChat(chat, chatEntity) })
        }
    }

    fun onChatBlockConfirmClicked(chat: Chat) {
        viewModelScope.launch { blockChat(chat) }
    }

    private suspend fun blockChat(chat: Chat) {
        val response = ChatRepository.blockChat(chat.id)
        if (response.isSuccess) {
            sendEvent(ConversationListEvent.ShowInfoEvent)
        } else {
            // The retry lambda repeats blockChat for the same chat.
            sendEvent(ConversationListEvent.ErrorEvent(response.cause!!) { blockChat(chat) })
        }
    }

    fun onDeleteChatClicked(chat: Chat) {
        // Only sends DeleteChatEvent with the chat's localId; no repository call happens here.
        sendEvent(ConversationListEvent.DeleteChatEvent(chat, chat.localId))
    }
}
