/*
 * Displays a message row with an avatar, text, an options icon and a time. The constructor
 * inflates item_message_left_view into this frame and binds those four views, failing at once if
 * one is absent. Only the avatar is set here, through setSenderAvatar; content, time and the
 * options icon are reached by callers through the public binding. The class is open, so subclasses
 * inherit this inflation and binding.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.MessageLeftViewBinding
import pl.obsalix.smaker.R

open class MessageLeftView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // region Public Fields

    val binding: MessageLeftViewBinding

    init {
        // attachToRoot false plus addView keeps the layout root as this frame's only child, and
        // view holds that root for the lookups below.
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_left_view, this, false)
        addView(view)
        // Looks up every child view; the first one missing is reported by its resource name
        binding = run {
            // id is updated ahead of each lookup, so the exception names the first view that was
            // not found.
            var id = R.id.avatar
            val avatar = ViewBindings.findChildViewById<UserAvatar>(view, R.id.avatar)
            if (avatar != null) {
                id = R.id.content
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                if (content != null) {
                    id = R.id.messageOptions
                    val messageOptions = ViewBindings.findChildViewById<ImageView>(view, R.id.messageOptions)
                    if (messageOptions != null) {
                        id = R.id.time
                        val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                        if (time != null) {
                            // The root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            return@run MessageLeftViewBinding(
                                    view as ConstraintLayout,
                                    avatar,
                                    content,
                                    messageOptions,
                                    time
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    // endregion Public Fields

    // region Public Methods

    fun setSenderAvatar(senderAvatar: String?) {
        // The placeholder drawable is passed on every call together with senderAvatar, which may
        // be null.
        binding.avatar.setAvatar(
            R.drawable.ic_tile_avatar_placeholder,
            senderAvatar
        )
    }

    // endregion Public Methods

    // region Companion Object (Static)

    companion object {
        /**
         * Compile-time constant, reachable as MessageLeftView.TYPE_DEFAULT without an instance.
         */
        const val TYPE_DEFAULT = 0
    }

    // endregion Companion Object (Static)
}
