/*
 * Navigation from the conversation list to one conversation's messages.
 */
package pl.obsalix.smaker.profile.conversation.list

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.conversation.messages.ConversationMessagesBundle

data class OpenConversationAction(val bundle: ConversationMessagesBundle) : NavDirections {
    /**
     * Uses the same "bundle" key as OpenConversationMessages and
     * ConversationMessagesFragmentArgs.fromBundle, so both routes deliver the argument the
     * messages screen requires.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("bundle", bundle) }

    /**
     * Differs from OpenConversationMessages only in this action id, which starts from the list
     * screen.
     */
    override val actionId: Int
        get() = R.id.action_conversationListFragment_to_conversationMessagesFragment
}
