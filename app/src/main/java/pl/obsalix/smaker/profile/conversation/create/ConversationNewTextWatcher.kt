/*
 * Text changes of ConversationNewFragment: kind 0 is the message (the send button is enabled while
 * it is not blank), kind 1 the receiver name (searches users).
 */
package pl.obsalix.smaker.profile.conversation.create

import android.text.Editable
import android.text.TextWatcher
import databinding.FragmentConversationNewBinding

class ConversationNewTextWatcher(private val fragment: ConversationNewFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        when (kind) {
            0 -> (fragment.binding as FragmentConversationNewBinding?)?.sendButton?.isEnabled = text.isNotBlank()
            else -> fragment.getViewModel().searchUsers(text)
        }
    }
}
