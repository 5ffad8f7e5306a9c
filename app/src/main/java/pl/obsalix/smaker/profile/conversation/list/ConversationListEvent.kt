/*
 * One-shot effects of the conversation list, sent by ConversationListViewModel (and by the rows'
 * callback) and handled by ConversationListFragment.
 */
package pl.obsalix.smaker.profile.conversation.list

import pl.obsalix.backend.pojo.chat.Chat

sealed class ConversationListEvent {
    /** A chat action failed; retryAction repeats it. */
    class ErrorEvent(val error: Throwable, val retryAction: suspend () -> Unit) : ConversationListEvent()

    /** The chat was blocked. */
    object ShowInfoEvent : ConversationListEvent()

    class OpenConversationEvent(val chat: Chat) : ConversationListEvent()

    /** chatEntity is the chat's local id, passed to the EventBus listeners once it is deleted. */
    class DeleteChatEvent(val chat: Chat, val chatEntity: String) : ConversationListEvent()

    class ChatOptionsEvent(val chat: Chat) : ConversationListEvent()
}
