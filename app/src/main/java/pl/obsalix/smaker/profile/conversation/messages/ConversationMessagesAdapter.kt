/*
 * Paged messages of one conversation: the partner's on the left with an options icon that reports
 * the sender, the user's own on the right.
 */
package pl.obsalix.smaker.profile.conversation.messages

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.backend.pojo.chat.Message
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.views.MessageLeftView
import pl.obsalix.smaker.views.MessageRightView

/**
 * partner decides which side each message is drawn on; onReportClicked receives the sender id of a
 * tapped partner message.
 */
class ConversationMessagesAdapter(
    private val partner: User,
    private val onReportClicked: (Long) -> Unit
) : PagingDataAdapter<Message, ConversationMessagesAdapter.ViewHolder>(MessageDiff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.senderId == partner.id) PARTNER else OWN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view class follows the view type, so onBindViewHolder can tell the two kinds apart
        // by checking the view's class.
        val view = if (viewType == PARTNER) MessageLeftView(parent.context, null) else MessageRightView(parent.context, null)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position)
        val view = holder.itemView
        if (view is MessageLeftView) {
            view.binding.content.text = message?.content
            // A null message or dateTime sets the time text to null.
            view.binding.time.text = message?.dateTime?.format(MessageDateFormats.timeFormat)
            view.setSenderAvatar(partner.avatarImageId)
            // The listener is set again on every bind and captures the current message, so a
            // recycled view reports the right sender; a null message does nothing.
            view.binding.messageOptions.setOnClickListener { message?.let { onReportClicked(it.senderId) } }
        } else if (view is MessageRightView) {
            view.setData(message)
        }
    }

    private object MessageDiff : DiffUtil.ItemCallback<Message>() {
        /**
         * Messages match by id, and areContentsTheSame uses Message's equals to decide whether a
         * bound row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Message, newItem: Message) = oldItem == newItem
    }

    private companion object {
        const val PARTNER = 0
        const val OWN = 1
    }
}
