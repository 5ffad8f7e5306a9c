/*
 * Click on the send button of ConversationNewFragment.
 */
package pl.obsalix.smaker.profile.conversation.create

import android.view.View

class ConversationNewClickListener(private val fragment: ConversationNewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.handleEvent(SendClicked)
    }
}
