/*
 * Renders one user row that shows either a name and avatar or, while the user is not yet known, a
 * shimmer loader. setData switches between these two states and toggles clickability with them, so
 * a loading row takes no taps. The binding is a MediaBinding whose generic view fields are cast
 * back to concrete child types when used.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.MediaBinding
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class ExecutorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: MediaBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.executor_item_view, this, false)
        addView(view)

        val avatar = ViewBindings.findChildViewById(view, R.id.avatar) as UserAvatar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.avatar)
            )
        val contentGroup = ViewBindings.findChildViewById(view, R.id.contentGroup) as Group?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.contentGroup)
            )
        val loader = ViewBindings.findChildViewById(view, R.id.loader) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loader)
            )
        val user = ViewBindings.findChildViewById(view, R.id.user) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.user)
            )
        binding = MediaBinding(view as ConstraintLayout, user, avatar, loader, contentGroup, 0)
    }

    fun setData(item: User?) = with(binding) {
        if (item != null) {
            val user = headerView as TextView
            val loader = footerView as ShimmerFrameLayout

            // The avatar receives R.drawable.ic_tile_avatar_placeholder along with the user's
            // avatarImageId.
            user.text = item.name
            (contentView as UserAvatar).setAvatar(R.drawable.ic_tile_avatar_placeholder, item.avatarImageId)
            (extraView as Group).visibility = View.VISIBLE
            // Only a row that has a user is clickable and focusable.
            isClickable = true
            isFocusable = true
            loader.visibility = View.GONE
            loader.hideShimmer()
        } else {
            // A null item means the row is still loading. It is made non-interactive, the shimmer
            // is shown and given showShimmer(true), and the content group goes INVISIBLE rather than GONE,
            // so it keeps its space.
            isClickable = false
            isFocusable = false
            (footerView as ShimmerFrameLayout).visibility = View.VISIBLE
            (footerView as ShimmerFrameLayout).showShimmer(true)
            (extraView as Group).visibility = View.INVISIBLE
        }
        // with returns its block's last value; this line makes setData always return Unit.
        Unit
    }
}
