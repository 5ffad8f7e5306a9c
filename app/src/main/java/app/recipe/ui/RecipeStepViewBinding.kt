/*
 * Wraps either the regular or the compact recipe tile binding behind one set of view properties,
 * so callers can fill a tile without knowing which layout was inflated. The constructor checks the
 * binding type once and copies each view reference into a read-only field. Views that exist in
 * only one layout are nullable, so callers must null-check divider, bannerImage and iconImage.
 */
package app.recipe.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

import app.binding.RecipeTileBinding
import app.binding.RecipeTileCompactBinding

import com.facebook.shimmer.ShimmerFrameLayout

import pl.obsalix.smaker.views.TileContentLabelView
import pl.obsalix.smaker.views.image.SmakerImageView

/** Exposes the views shared by the regular and the compact recipe tile layouts. */
class RecipeStepViewBinding(binding: ViewBinding) {

    val actionButton: Button
    val secondaryButton: Button
    val contentLayout: ConstraintLayout
    val loadingShimmer: ShimmerFrameLayout
    val coverImage: SmakerImageView
    val avatarImage: SmakerImageView
    val titleText: TextView
    val subtitleText: TextView
    val labelView: TileContentLabelView
    val timeText: TextView
    val countText: TextView
    val descriptionText: TextView
    val contentGroup: Group
    val extraGroup: Group
    val divider: View?
    val bannerImage: SmakerImageView?
    val iconImage: ImageView?

    init {
        // Kotlin requires every val to be assigned exactly once on each branch, so adding a view
        // to this class means adding an assignment to both branches.
        when(binding) {
            is RecipeTileBinding -> {
                actionButton = binding.actionButton
                secondaryButton = binding.secondaryButton
                contentLayout = binding.contentLayout
                loadingShimmer = binding.loadingShimmer
                coverImage = binding.coverImage
                avatarImage = binding.avatarImage
                titleText = binding.titleText
                subtitleText = binding.subtitleText
                labelView = binding.labelView
                timeText = binding.timeText
                countText = binding.countText
                descriptionText = binding.descriptionText
                contentGroup = binding.contentGroup
                extraGroup = binding.extraGroup
                // The regular layout has no divider or banner, so both stay null here, while the
                // compact branch leaves iconImage null instead.
                divider = null
                bannerImage = null
                iconImage = binding.iconImage
            }
            else -> {
                // Any other binding is expected to be the compact tile layout.
                binding as RecipeTileCompactBinding
                // The cast above throws ClassCastException for any binding that is neither layout,
                // so construction fails at once instead of leaving fields unset. After the cast,
                // binding is smart-cast to the compact type for these reads.
                actionButton = binding.actionButton
                secondaryButton = binding.secondaryButton
                contentLayout = binding.contentLayout
                loadingShimmer = binding.loadingShimmer
                coverImage = binding.coverImage
                avatarImage = binding.avatarImage
                titleText = binding.titleText
                subtitleText = binding.subtitleText
                labelView = binding.labelView
                timeText = binding.timeText
                countText = binding.countText
                descriptionText = binding.descriptionText
                contentGroup = binding.contentGroup
                extraGroup = binding.extraGroup
                divider = binding.divider
                bannerImage = binding.bannerImage
                iconImage = null
            }
        }
    }
}
