/*
 * Shows one row of a conversation list. At construction it inflates its layout into itself and
 * resolves the child views into a binding. After that, setData either fills the row from a Chat or
 * switches it to an animated shimmer placeholder. The last non-null chat is kept in currentChat
 * and exposed through item, so item can be read only after setData has received a chat. The chat's
 * unread flag picks both the status icon and the text colour of the partner name and the message
 * preview.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.ConversationItemViewBinding
import pl.obsalix.backend.pojo.chat.Chat
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.conversation.messages.MessageDateFormats

/**
 * The (Context, AttributeSet) constructor is the one the layout inflater calls, so this view can
 * be declared in XML layouts.
 */
class ConversationItemView (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

        /**
         * Stays null until setData gets a non-null chat; setData(null) does not reset it, so the
         * previous chat is still held while the row shows the loader.
         */
        private var currentChat: Chat? = null
        val binding: ConversationItemViewBinding

        /**
         * The !! throws NullPointerException if no non-null chat has been passed to setData yet.
         */
        val item: Chat
                get() = currentChat!!

        init {
                // The layout is inflated with attachToRoot false and added by hand on the next
                // line. Its root becomes this FrameLayout's only child, and view refers to that
                // root rather than to this.
                val view = LayoutInflater.from(context).inflate(R.layout.conversation_item_view, this, false)
                addView(view)
                // Looks up every child view; the first one missing is reported by its resource name
                binding = run {
                        // id is advanced before each lookup, so when a lookup returns null, id
                        // still holds the view that failed.
                        var id = R.id.avatar
                        val avatar = ViewBindings.findChildViewById<UserAvatar>(view, R.id.avatar)
                        if (avatar != null) {
                                id = R.id.content
                                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                                if (content != null) {
                                        id = R.id.contentGroup
                                        val contentGroup = ViewBindings.findChildViewById<Group>(view, R.id.contentGroup)
                                        if (contentGroup != null) {
                                                id = R.id.date
                                                val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
                                                if (date != null) {
                                                        id = R.id.loader
                                                        val loader = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.loader)
                                                        if (loader != null) {
                                                                id = R.id.statusIcon
                                                                val statusIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.statusIcon)
                                                                if (statusIcon != null) {
                                                                        id = R.id.user
                                                                        val user = ViewBindings.findChildViewById<TextView>(view, R.id.user)
                                                                        if (user != null) {
                                                                                // The cast throws ClassCastException unless the
                                                                                // layout root is a ConstraintLayout.
                                                                                return@run ConversationItemViewBinding(
                                                                                        view as ConstraintLayout,
                                                                                        avatar,
                                                                                        content,
                                                                                        contentGroup,
                                                                                        date,
                                                                                        loader,
                                                                                        statusIcon,
                                                                                        user
                                                                                )
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                        // Reached only when some lookup returned null, so construction fails at
                        // once instead of producing a binding with missing views.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
        }

        fun setData(chat: Chat?) {
                if (chat != null) {
                        val lastMessage = chat.lastMessage
                        val user = chat.chatPartner
                        val isUnread = chat.isUnread
                        currentChat = chat

                        var userView = binding.user as TextView
                        var stub = binding.loader as ShimmerFrameLayout
                        var contentView = binding.content

                        userView.text = user.name
                        contentView.text = lastMessage.content
                        // If dateTime is null, the safe call skips formatting and null is assigned
                        // as the date text.
                        binding.date.text = lastMessage.dateTime?.format(MessageDateFormats.dateFormat)

                        (binding.avatar as UserAvatar).setAvatar(
                                R.drawable.ic_tile_avatar_placeholder,
                                user.avatarImageId
                        )
                        (binding.statusIcon as ImageView).setImageDrawable(
                                ContextCompat.getDrawable(context, if (isUnread) R.drawable.ic_conversation_new else R.drawable.ic_conversation_readed)
                        )
                        // Unread chats use title_color for both the name and the preview, and read
                        // ones use color_hint. For example, isUnread true gives the
                        // ic_conversation_new icon and title_color on both lines.
                        userView.setTextColor(ContextCompat.getColor(context, if (isUnread) R.color.title_color else R.color.color_hint))
                        contentView.setTextColor(ContextCompat.getColor(context, if (isUnread) R.color.title_color else R.color.color_hint))

                        // Content is made visible again and click and focus are re-enabled,
                        // because the null branch below turns all three off.
                        binding.contentGroup.visibility = View.VISIBLE
                        isClickable = true
                        isFocusable = true
                        stub.visibility = View.GONE
                        // hideShimmer stops the animation as well, so the shimmer is not left
                        // running inside a view that is GONE.
                        stub.hideShimmer()
                } else {
                        // A null chat shows the loading state: the row stops taking clicks and
                        // focus, and the loader shimmers. contentGroup goes INVISIBLE rather than
                        // GONE, so it keeps its layout space, and any old text stays in the views,
                        // hidden.
                        isClickable = false
                        isFocusable = false
                        binding.loader.visibility = View.VISIBLE
                        (binding.loader as ShimmerFrameLayout).showShimmer(true)
                        binding.contentGroup.visibility = View.INVISIBLE
                }
        }
}
