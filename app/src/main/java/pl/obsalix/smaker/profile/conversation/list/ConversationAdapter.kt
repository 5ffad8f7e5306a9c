/*
 * Paged rows of the conversation list. A tap on a row sends OpenConversationEvent and a long press
 * ChatOptionsEvent to listener; a row without data shows the placeholder.
 */
package pl.obsalix.smaker.profile.conversation.list

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.backend.pojo.chat.Chat
import pl.obsalix.smaker.views.ConversationItemView

class ConversationAdapter(private val listener: (Any?) -> Unit) :
    PagingDataAdapter<Chat, ConversationAdapter.ViewHolder>(ChatDiff) {

    class ViewHolder(val view: ConversationItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ConversationItemView(parent.context, null)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * view.item is read when the tap happens, not when the holder is created, so a recycled
         * view reports the chat it shows at that moment.
         */
        view.setOnClickListener { listener(ConversationListEvent.OpenConversationEvent(view.item)) }
        view.setOnLongClickListener {
            // The long press reports the same current item, as a ChatOptionsEvent instead of an
            // OpenConversationEvent.
            listener(ConversationListEvent.ChatOptionsEvent(view.item))
            // Returning true marks the long press as consumed.
            true
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for a row without loaded data, and setData receives that null, which
        // makes the row show the placeholder.
        holder.view.setData(getItem(position))
    }

    private object ChatDiff : DiffUtil.ItemCallback<Chat>() {
        /**
         * Rows are matched by id, so a chat whose fields change is rebound in place;
         * areContentsTheSame uses Chat's equals to decide whether a rebind is needed.
         */
        override fun areItemsTheSame(oldItem: Chat, newItem: Chat) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Chat, newItem: Chat) = oldItem == newItem
    }
}
