/*
 * Navigation from a new conversation to its messages.
 */
package pl.obsalix.smaker.profile.conversation.create

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.conversation.messages.ConversationMessagesBundle

/**
 * The key "bundle" must match the one ConversationMessagesFragmentArgs.fromBundle and the messages
 * view model read, or opening the messages screen fails.
 */
data class OpenConversationMessages(val bundle: ConversationMessagesBundle) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("bundle", bundle) }

    override val actionId: Int
        get() = R.id.action_conversationNewFragment_to_conversationMessagesFragment
}
