/*
 * Renders a video recipe header with the recipe title, the author's name and avatar, and a
 * clickable area over the avatar. The constructor inflates the layout, attaches it and checks it.
 * bind reads the preview held by the item, and a tap on the avatar area is sent to the event
 * listener as an author click.
 */
package pl.obsalix.smaker.reader.content.item.header.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import contentitem.ContentItemView
import databinding.ViewContentHeaderVideoBinding
import headeritem.VideoHeaderItem
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentEventListener
import pl.obsalix.smaker.views.UserAvatar
import viewlookup.ViewLookup

class VideoHeaderContentView(context: Context, attrs: AttributeSet?) :
    ContentItemView<VideoHeaderItem>(context, attrs, 0) {

    /**
     * clipToOutline keeps the click area's drawing inside its outline.
     */
    val binding: ViewContentHeaderVideoBinding =
        bindViews(
            LayoutInflater.from(context).inflate(R.layout.view_content_header_video, this, false)
                .also { addView(it) }
        )
            .apply { avatarClick.clipToOutline = true }

    // Fails with the id of the first required view the layout lacks.
    private fun bindViews(view: View): ViewContentHeaderVideoBinding {
        // Lookups run in the order author, avatar, avatarClick, hbar, title. missingId is set
        // before each lookup, so the thrown message names the first view that came back null.
        var missingId = R.id.author
        val author = ViewLookup.findChildViewById<TextView>(view, R.id.author)
        if (author != null) {
            missingId = R.id.avatar
            val avatar = ViewLookup.findChildViewById<UserAvatar>(view, R.id.avatar)
            if (avatar != null) {
                missingId = R.id.avatarClick
                val avatarClick = ViewLookup.findChildViewById<View>(view, R.id.avatarClick)
                if (avatarClick != null) {
                    missingId = R.id.hbar
                    val hbar = ViewLookup.findChildViewById<View>(view, R.id.hbar)
                    if (hbar != null) {
                        missingId = R.id.title
                        val title = ViewLookup.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            return ViewContentHeaderVideoBinding(
                                view as ConstraintLayout, author, avatar, avatarClick, hbar, title, 4
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Passes the placeholder drawable and the author's avatar image id to loadImage, then shows
     * the author's name.
     */
    private fun setAuthor(author: User) {
        (binding.avatar as UserAvatar).loadImage(R.drawable.ic_tile_avatar_placeholder, author.avatarImageId)
        (binding.author as TextView).text = author.name
    }

    private fun setLabel(label: String) {
        (binding.title as TextView).text = label
    }

    override fun bind(
        data: VideoHeaderItem,
        eventListener: ContentEventListener, lifecycleOwner: LifecycleOwner
    ) {
        // Inside with, title and author refer to the preview's properties, so the header label is
        // the recipe title.
        with(data.preview) {
            setLabel(title)
            setAuthor(author)
        }
        // The lambda holds the data from this bind, so a tap reports the item bound at that
        // moment; a later bind replaces the listener.
        binding.avatarClick.setOnClickListener { eventListener.onContentEvent(data, onAuthorClick = true) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
