/*
 * Draws one search shortcut tile that shows either a filter option's icon and name, or a shimmer
 * placeholder. The constructor inflates the layout, checks its required children, and gives the
 * tile a background that also clips its children. setData picks the state from whether the option
 * is null. That same choice sets clickability, so the tile can be tapped only once it shows real
 * content.
 */
package pl.obsalix.smaker.search.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.ExecutorsBinding
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.image.SmakerImageView

class SearchShortcutView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ExecutorsBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_shortcut, this, false)
        addView(view)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val contentGroup: Group =
            ViewBindings.findChildViewById<Group>(view, R.id.contentGroup) ?: missingView(R.id.contentGroup)
        val divider: View =
            ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        val icon: SmakerImageView =
            ViewBindings.findChildViewById<SmakerImageView>(view, R.id.icon) ?: missingView(R.id.icon)
        val label: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.label) ?: missingView(R.id.label)
        val loader: ShimmerFrameLayout =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.loader) ?: missingView(R.id.loader)

        // The root must be a ConstraintLayout or this cast throws.
        binding = ExecutorsBinding(view as ConstraintLayout, contentGroup, divider, icon, label, loader, 4)

        setBackgroundResource(R.drawable.view_search_shortcut_background)
        // Children are clipped to the background drawable's outline, so content cannot draw past
        // its shape.
        clipToOutline = true
    }

    fun setData(option: FilterFirstLevelOption?) {
        val binding = binding

        if (option != null) {
            // Only tiles with data are clickable; placeholders ignore taps.
            isClickable = true

            // Each binding field is cast to the view type used here, and a mismatch throws
            // ClassCastException.
            val icon = binding.avatar as SmakerImageView
            val label = binding.progress as TextView
            val contentGroup = binding.image as Group
            val loader = binding.shimmer as ShimmerFrameLayout

            // The option's image is centred and uses the ALTERNATE_TRANSFORM setting.
            icon.loadImage(
                option.imageId,
                ImageView.ScaleType.CENTER,
                SmakerImageView.ALTERNATE_TRANSFORM
            )

            label.text = option.name

            contentGroup.visibility = View.VISIBLE

            // The loader is hidden before its own call, so the shimmer does not show over the
            // content.
            loader.visibility = View.GONE
            loader.hideShimmer()
        } else {
            isClickable = false

            val contentGroup = binding.image as Group
            val loader = binding.shimmer as ShimmerFrameLayout

            // INVISIBLE rather than GONE keeps the content's space, so the tile does not resize
            // when data arrives.
            contentGroup.visibility = View.INVISIBLE

            loader.visibility = View.VISIBLE
            // Starts the shimmer animation on the visible placeholder.
            loader.showShimmer(true)
        }
    }
}
