/*
 * View model of one conversation. The conversation comes from the fragment's navigation argument
 * "bundle"; a bundle with only the partner's id shows a partner without name or avatar.
 */
package pl.obsalix.smaker.profile.conversation.messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import events.ChatEvents
import kotlinx.coroutines.launch
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.profile.conversation.ChatRepository
import viewmodel.BaseViewModel

class ConversationMessagesViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<ConversationMessagesViewState, ConversationMessagesViewEffect>() {

    /**
     * Reads the "bundle" key that the navigation classes put; !! throws when the screen is opened
     * without it.
     */
    private val bundle: ConversationMessagesBundle = savedStateHandle["bundle"]!!

    fun processIntent(intent: ConversationMessagesIntent) {
        when (intent) {
            LoadMessagesIntent -> {
                // Takes the full partner's id when present; otherwise chatPartnerId must be set,
                // or !! throws.
                val partnerId = bundle.chatPartner?.id ?: bundle.chatPartnerId!!
                // With no chatPartner and id 12, the partner becomes User(12, "", null,
                // "user_12").
                val partner = bundle.chatPartner ?: User(partnerId, "", null, "user_$partnerId")
                val pages = ChatRepository.messagePages(bundle.chatId).cachedIn(viewModelScope)
                // Each LoadMessagesIntent builds a new cached pager and replaces the whole state,
                // with error left null.
                setState(ConversationMessagesViewState(partner, null, ConversationMessages(pages)))
            }
            is SendMessageIntent -> viewModelScope.launch {
                val dao = intent.database.conversationMessagesDao
                // The draft is saved before the network call, so the text survives a failed send;
                // it is deleted only after success.
                dao.saveDraft(intent.chatId, intent.text)
                val response = ChatRepository.sendMessage(intent.chatId, intent.text)
                if (response.isSuccess) {
                    dao.deleteDrafts(intent.chatId)
                    sendEffect(MessageSentEffect)
                    // Listeners get the chat id after the effect is sent; toList copies them, so
                    // the loop is not disturbed if the listener list changes.
                    ChatEvents.listeners.toList().forEach { it(intent.chatId) }
                } else {
                    // The draft stays saved; !! throws if a failed response carries no cause.
                    sendEffect(ShowErrorEffect(response.cause!!))
                }
            }
        }
    }
}
