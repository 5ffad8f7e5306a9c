/*
 * Swipe on a conversation row: asks ConversationListViewModel to delete the row's chat.
 */
package pl.obsalix.smaker.profile.conversation.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.SwipeActionCallback
import pl.obsalix.smaker.views.ConversationItemView

class ConversationSwipeCallback(
    private val fragment: ConversationListFragment,
    context: Context,
    action: ItemAction
) : SwipeActionCallback(context, action) {
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        // The cast needs rows whose item view is a ConversationItemView, as ConversationAdapter
        // builds them; the swiped row's chat goes to onDeleteChatClicked, which only sends
        // DeleteChatEvent.
        fragment.viewModel.onDeleteChatClicked((viewHolder.itemView as ConversationItemView).item)
    }
}
