/*
 * Builds the small tile from its own layout instead of the base tile's views. The constructor
 * inflates the small layout and adds it to this frame. It then wraps the children it looks up in a
 * RecipeTileBinding inside a RecipeStepViewBinding. The overridden binding getter returns that
 * object, so base methods that read binding, such as setData and setClickListeners, work on the
 * small layout. The base constructor has already inflated and added its own layout before this
 * init block runs, so that child is removed first and the frame holds the small layout alone.
 */
package pl.obsalix.smaker.views.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.RecipeTileBinding
import app.recipe.ui.RecipeStepViewBinding
import ui.TileSize
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.TileContentLabelView
import pl.obsalix.smaker.views.image.SmakerImageView
import androidx.viewbinding.ViewBindings

class TileSmallView(context: Context, attrs: AttributeSet?) : TileView(context, attrs) {

    /**
     * Assigned once in init and returned by the binding override below.
     */
    private val smallBinding: RecipeStepViewBinding

    override val tileSize: TileSize = TileSize.SMALL

    /**
     * Overrides the base property's getter, so base methods read the small layout's views instead
     * of the ones the base constructor bound.
     */
    override val binding: RecipeStepViewBinding
        get() = smallBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this frame,
        // which the CardView cast in bindSmallViews relies on; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_tile_small, this, false)
        removeAllViews()
        addView(view)
        smallBinding = bindSmallViews(view)
    }

    /**
     * Looks up each required child by ID under the inflated root and fails fast. A missing view
     * throws NullPointerException with the resource name from getResourceName. A view of the wrong
     * class fails its cast with ClassCastException.
     */
    private fun bindSmallViews(view: View) : RecipeStepViewBinding {

        // Reassigned before each lookup so the error message always names the view that was being
        // sought.
        var id : Int
        val rootView : CardView
        val tileBinding: RecipeTileBinding

        id = R.id.authorGroup
		val authorGroup = ViewBindings.findChildViewById(view, id) as Group? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.authorName
		val authorName = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.avatar
		val avatar = ViewBindings.findChildViewById(view, id) as SmakerImageView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        // bar only needs to be a plain View, so it is null-checked without a cast.
        id = R.id.bar
		val bar: View? = ViewBindings.findChildViewById(view, id)
		if (bar == null) {
		throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
		}
        id = R.id.bookmarkButton
		val bookmarkButton = ViewBindings.findChildViewById(view, id) as Button? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.category
		val category = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.content
		val content = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.contentLabel
		val contentLabel = ViewBindings.findChildViewById(view, id) as TileContentLabelView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.image
		val image = ViewBindings.findChildViewById(view, id) as SmakerImageView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        // likeIcon and timeIcon must exist in the layout, but the binding below keeps no reference
        // to them.
        id = R.id.likeIcon
		ViewBindings.findChildViewById(view, id) as ImageView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.likesCount
		val likesCount = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.loader
		val loader = ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.moreButton
		val moreButton = ViewBindings.findChildViewById(view, id) as ImageView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.preparationTime
		val preparationTime = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.removeButton
		val removeButton = ViewBindings.findChildViewById(view, id) as Button? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.timeGroup
		val timeGroup = ViewBindings.findChildViewById(view, id) as Group? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.timeIcon
		ViewBindings.findChildViewById(view, id) as ImageView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        id = R.id.title
		val title = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException(
		"Missing required view with ID: ".plus(view.resources.getResourceName(id))
		)
        // The inflated layout's root must be a CardView, or this cast throws ClassCastException.
        rootView = view as CardView
        // Argument order must match RecipeTileBinding's constructor; unlike the base tile, this
        // layout supplies no avatarClick or contestIcon.
        tileBinding = RecipeTileBinding(rootView, authorGroup, authorName, avatar, bar,
        bookmarkButton, category, content, contentLabel, image, likesCount, loader,
        moreButton, preparationTime, removeButton, timeGroup, title)
        return RecipeStepViewBinding(tileBinding)
    }
}
