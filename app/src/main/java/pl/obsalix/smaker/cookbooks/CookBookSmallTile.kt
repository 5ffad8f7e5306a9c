/*
 * Shows one cookbook as a tile with four cover images, counts and a shimmer placeholder. The init
 * block inflates the layout, resolves every required view into a UserPostBinding and collects the
 * four image views in order. setClickListeners wires taps to the cookbook field. setData fills the
 * views, or for null disables the tile and shows the placeholder. The listeners read the cookbook
 * field at tap time, so they can be set once and still act on whatever a later setData stored.
 */
package pl.obsalix.smaker.cookbooks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.UserPostBinding
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.R
import pl.obsalix.smaker.utils.getPluralFromArray
import pl.obsalix.smaker.views.image.SmakerImageView

class CookBookSmallTile(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var cookbook: Cookbook? = null
    /**
     * Built once in init; in setData, dateView receives the copy count and avatarView the likes
     * count.
     */
    val binding: UserPostBinding
    private val imageViews: List<SmakerImageView>

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.view_cookbook, this, false)
        addView(view)

        view.findViewById<TextView>(R.id.cookbookCategory) ?: missingView(R.id.cookbookCategory)
        val nameView = view.findViewById<TextView>(R.id.cookbookTitle) ?: missingView(R.id.cookbookTitle)
        val dateView = view.findViewById<TextView>(R.id.copyCount) ?: missingView(R.id.copyCount)
        val divider = view.findViewById<View>(R.id.divider) ?: missingView(R.id.divider)
        val image1 = view.findViewById<SmakerImageView>(R.id.image1) ?: missingView(R.id.image1)
        val image2 = view.findViewById<SmakerImageView>(R.id.image2) ?: missingView(R.id.image2)
        val image3 = view.findViewById<SmakerImageView>(R.id.image3) ?: missingView(R.id.image3)
        val image4 = view.findViewById<SmakerImageView>(R.id.image4) ?: missingView(R.id.image4)
        val avatarView = view.findViewById<TextView>(R.id.likesCount) ?: missingView(R.id.likesCount)
        val avatarImage = view.findViewById<ImageView>(R.id.moreBtn) ?: missingView(R.id.moreBtn)
        val shimmerContainer = view.findViewById<View>(R.id.placeholder) ?: missingView(R.id.placeholder)
        val statsGroup = view.findViewById<TextView>(R.id.recipeCount) ?: missingView(R.id.recipeCount)
        val shimmer = view.findViewById<ShimmerFrameLayout>(R.id.shimmer) ?: missingView(R.id.shimmer)

        binding = UserPostBinding(view as ConstraintLayout, nameView, dateView, divider, image1, image2, image3, image4, avatarView, avatarImage, shimmerContainer, statsGroup, shimmer)

        // Order follows imageIds: the first id goes to image1, the second to image2, and so on.
        imageViews = listOf(image1, image2, image3, image4)
    }

    private fun missingView(id: Int): Nothing = NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}").let { throw it }

    /**
     * The more button is shown only when onMoreClick is given, but a later setData with a cookbook
     * overrides that visibility from isMine.
     */
    fun setClickListeners(onItemClick: (Cookbook)->Unit, onMoreClick: ((Cookbook)->Unit)?) {

        // Taps do nothing while no cookbook is set.
        setOnClickListener { cookbook?.let { onItemClick(it) } }
        binding.avatarImage.setOnClickListener { cookbook?.let { onMoreClick?.invoke(it) } }
        binding.avatarImage.visibility = if (onMoreClick != null) View.VISIBLE else View.GONE
    }

    fun setData(cookbook: Cookbook?) {

        this.cookbook = cookbook

        cookbook?.run {

            val images = imagesIds
            val recipesCount = recipesCount

            // Re-enables the tile in case an earlier null left it disabled.
            this@CookBookSmallTile.isEnabled = true

            binding.shimmerContainer.visibility = View.GONE
            binding.avatarImage.visibility = if (isMine) View.VISIBLE else View.GONE
            binding.nameView.text = cookbook.title
            // recipesCount picks the plural form from the array resource, and is passed again to
            // String.format as the format argument.
            (binding.statsGroup as TextView).text = String.format(context.resources.getPluralFromArray(R.array.cookbook_recipes_count, recipesCount), recipesCount)

            binding.dateView.text = copyCount.toString()
            (binding.avatarView as TextView).text = likesCount.toString()

            // With two image ids, image1 and image2 load those URLs, while image3 and image4 show
            // the empty cookbook drawable with center crop.
            imageViews.forEachIndexed { index, imageView ->

                val bitmap = images.getOrNull(index)

                if (bitmap == null) {
                    imageView.loadResource(R.drawable.bg_cookbook_empty, ImageView.ScaleType.CENTER_CROP)
                } else {
                    imageView.loadUrl(bitmap)
                }
            }

        } ?: run {

            // Null puts the tile in a loading state: it is disabled and the shimmer is shown, but
            // texts and images from a previous cookbook are not cleared.
            this@CookBookSmallTile.isEnabled = false

            binding.shimmerContainer.visibility = View.VISIBLE
        }
    }
}
