/*
 * Displays a message row with an avatar, text and a time. The constructor inflates
 * item_message_right_view and binds those three views, throwing if one is missing. setData then
 * writes a Message's content and its dateTime, formatted with MessageDateFormats.timeFormat, into
 * the row. The avatar is set separately through setSenderAvatar, so filling a row takes both
 * calls.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.MessageRightViewBinding
import pl.obsalix.backend.pojo.chat.Message
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.conversation.messages.MessageDateFormats

open class MessageRightView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // region Public Fields

    val binding: MessageRightViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_right_view, this, false)
        addView(view)
        // Looks up every child view; the first one missing is reported by its resource name
        binding = run {
            // Each lookup first records its id, so the thrown message can name the missing view.
            var id = R.id.avatar
            val avatar = ViewBindings.findChildViewById<UserAvatar>(view, R.id.avatar)
            if (avatar != null) {
                id = R.id.content
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                if (content != null) {
                    id = R.id.time
                    val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                    if (time != null) {
                        return@run MessageRightViewBinding(
                            view as ConstraintLayout,
                            avatar,
                            content,
                            time
                        )
                    }
                }
            }
            // Reached only if a lookup returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    // endregion Public Fields

    // region Public Methods

    fun setData(message: Message?) {
        // With a null message, or a null dateTime, the safe calls pass null to setText, which
        // empties the field instead of keeping the previous message's text.
        binding.content.setText(message?.content)
        binding.time.setText(message?.dateTime?.format(MessageDateFormats.timeFormat))
    }

    fun setSenderAvatar(senderAvatar: String?) {
        // The placeholder drawable is always passed along with the possibly null senderAvatar.
        binding.avatar.setAvatar(
            R.drawable.ic_tile_avatar_placeholder,
            senderAvatar
        )
    }

    // endregion Public Methods
}
