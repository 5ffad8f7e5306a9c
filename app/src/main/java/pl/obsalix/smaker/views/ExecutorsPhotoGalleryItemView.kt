/*
 * Shows one gallery comment row with a user's avatar and name, a comment, an expand arrow and a
 * shimmer loader, bound through a UserPostBinding. Construction inflates the layout, checks every
 * required child and clips the user click area to its outline. setExpanded is the only behaviour:
 * it swaps the arrow drawable and the text line limit between the collapsed and expanded states.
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
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.UserPostBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class ExecutorsPhotoGalleryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: UserPostBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.photo_gallery_comment_with_user_item_view, this, false)
        addView(view)

        // Every child is required. The first missing one ends construction with a
        // NullPointerException naming its ID resource.
        val arrow = ViewBindings.findChildViewById(view, R.id.arrow) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.arrow)
            )
        val avatar = ViewBindings.findChildViewById(view, R.id.avatar) as UserAvatar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.avatar)
            )
        val comment = ViewBindings.findChildViewById(view, R.id.comment) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.comment)
            )
        val contentGroup = ViewBindings.findChildViewById(view, R.id.contentGroup) as Group?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.contentGroup)
            )
        val divider = ViewBindings.findChildViewById(view, R.id.divider) as View?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.divider)
            )
        val loader = ViewBindings.findChildViewById(view, R.id.loader) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loader)
            )
        val user = ViewBindings.findChildViewById(view, R.id.user) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.user)
            )
        val userClickArea = ViewBindings.findChildViewById(view, R.id.userClickArea) as View?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.userClickArea)
            )
        binding = UserPostBinding(
            view as ConstraintLayout,
            arrow,
            avatar,
            comment,
            contentGroup,
            divider,
            loader,
            user,
            userClickArea,
        )
        // With clipToOutline set, the click area's drawing is clipped to the view's outline shape.
        userClickArea.clipToOutline = true
    }

    /**
     * Expanding makes the view held as avatarImage VISIBLE, gives it the up arrow and removes the
     * line limit on nameView. Collapsing sets the down arrow and a 2-line limit but leaves
     * visibility unchanged, so a view shown by an expand stays visible. For example, 5 lines of
     * text show in full when expanded and are cut to 2 when collapsed.
     */
    fun setExpanded(isExpanded: Boolean) = with(binding) {
        if (isExpanded) {
            (avatarImage as ImageView).apply { visibility = View.VISIBLE }
                .setImageResource(R.drawable.ic_arrow_up)
            nameView.maxLines = Integer.MAX_VALUE
        } else {
            (avatarImage as ImageView).setImageResource(R.drawable.ic_arrow_down)
            nameView.maxLines = 2
        }
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
