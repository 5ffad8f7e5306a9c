/*
 * One-shot effects of ConversationNewFragment.
 */
package pl.obsalix.smaker.profile.conversation.create

import androidx.paging.PagingData
import pl.obsalix.backend.pojo.user.User

sealed class ConversationNewViewEffect

/** The send button was tapped. */
object SendClicked : ConversationNewViewEffect()

class RemoveReceiver(val user: User) : ConversationNewViewEffect()

class AddReceiver(val user: User) : ConversationNewViewEffect()

/** The message went out; chatId is the chat with user (the first receiver). */
class MessageCreated(val chatId: Long, val user: User) : ConversationNewViewEffect()

object MessageCreationFailed : ConversationNewViewEffect()

object HidePlaceholder : ConversationNewViewEffect()

/** Users matching the typed receiver name. */
class ShowSearchResults(val users: PagingData<User>) : ConversationNewViewEffect()
