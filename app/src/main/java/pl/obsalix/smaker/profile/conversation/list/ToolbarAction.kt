/*
 * Toolbar icons of ConversationListFragment: kind 0 goes back, kind 1 opens a new conversation.
 */
package pl.obsalix.smaker.profile.conversation.list

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import pl.obsalix.smaker.R

class ToolbarAction(private val fragment: ConversationListFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().onBackPressed()
        // An empty bundle: the new conversation screen reads its optional user from its arguments.
        else -> fragment.findNavController().navigate(R.id.conversationNewFragment, Bundle())
    }
}
